/*
 * Declares the data-binding class for the app_activity layout. It holds one public final reference
 * per bound view, and its static inflate methods build a concrete subclass through the data
 * binding library. A subclass passes the views it found to the protected constructor. That
 * constructor hands the binding component, root and observable-field count to ViewDataBinding
 * first, then stores each view. Callers get an instance only through inflate, which casts the
 * library's result to this type.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public abstract class ActivityBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so the views of a binding never
     * change after it is built. Go by the declared types rather than the names: scroll_view is a
     * MaterialDivider and toolbar is a MaterialCardView.
     */
    public final MaterialButton negativeButton;
    public final MaterialButton neutralButton;
    public final MaterialButton positiveButton;
    public final MaterialDivider scroll_view;
    public final TextView text;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final LinearLayoutCompat textview_third;
    public final LinearLayoutCompat third;
    public final MaterialCardView toolbar;
    public final CoordinatorLayout topLayout;
    public final TextView value;
    public final TextView valueView2;
    public final MaterialToolbar valueView3;
    public final TextView valueView4;
    public final TextView valueView5;

    protected ActivityBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton negativeButton,MaterialButton neutralButton, MaterialButton positiveButton,
                              MaterialDivider scroll_view,
                              TextView text, TextView text2, TextView text3, TextView text4, LinearLayoutCompat textview_third,
                              LinearLayoutCompat third, MaterialCardView toolbar,
                              CoordinatorLayout topLayout,
                              TextView value, TextView valueView2, MaterialToolbar valueView3, TextView valueView4,
                              TextView valueView5) {
        // ViewDataBinding is set up before any field is stored; localFieldCount sizes its tracking
        // of observable fields and is chosen by the subclass.
        super(bindingComponent, root, localFieldCount);

        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.positiveButton = positiveButton;
        this.scroll_view = scroll_view;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.textview_third = textview_third;
        this.third = third;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.value = value;
        this.valueView2 = valueView2;
        this.valueView3 = valueView3;
        this.valueView4 = valueView4;
        this.valueView5 = valueView5;
    }


    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only this overload calls DataBindingUtil.getDefaultComponent() before delegating. Calling the four-argument overload
        // directly skips it.
        DataBindingUtil.getDefaultComponent();
        // The null component is forwarded as is, so this overload never supplies a custom
        // DataBindingComponent to the inflation.
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * attachToParent goes to the library unchanged, so the library does any attaching and no
     * addView call happens here. The cast throws ClassCastException if the binding created for
     * R.layout.app_activity is not an ActivityBinding.
     */
    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ActivityBinding) inflateInternal(inflater, R.layout.app_activity, parent, attachToParent, bindingComponent);
    }
}
