package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: one getter per class whose instance
 * methods are binding adapters. This app's bindings use static adapters only, so it has none.
 */
public interface DataBindingComponent {
}
