package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the concrete binding that inflateInternal picks for this layout. The three view fields
 * are set once in the constructor.
 */
public abstract class DialogBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView titleText;
    public final TextView bodyText;

    protected DialogBinding(Object component, View root, int fieldCount, MaterialButton actionButton, TextView titleText, TextView bodyText) {
        super(component,root,fieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateWithComponent skips this call. Callers that go straight to it do not get this
        // step.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        // The cast throws ClassCastException if the layout does not resolve to a DialogBinding
        // subclass.
        return ViewDataBinding.inflateInternal(inflater, 2131558463, parent, attachToParent, component);
    }
}
