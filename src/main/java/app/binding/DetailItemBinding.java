/*
 * Gives callers typed access to the check box, ten text labels and content ConstraintLayout of one
 * list row. Only the four-argument inflate names the layout resource and calls
 * ViewDataBinding.inflateInternal; the three-argument form routes through it.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calrevo.ffts.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Abstract holder for the views of R.layout.item_remove_my_vehicle. Instances are subclasses
 * returned by ViewDataBinding.n, as the cast in the four-argument inflate requires.
 */
public abstract class DetailItemBinding extends ViewDataBinding {
    /**
     * Every view field is non-null and final, so each reference is fixed for the life of the
     * binding.
     */
    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * contentLayout sits among the labels in constructor order, so subclasses must pass it after
     * labelEight and before labelNine.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    /**
     * Receives views the subclass has already found and stores each in a final field. The first
     * three arguments go straight to ViewDataBinding, which keeps the component, the root and the
     * count it uses for local fields.
     */
    protected DetailItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull MaterialCheckBox checkBox, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
            @NonNull TextView labelEight, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView labelNine, @NonNull TextView labelTen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.contentLayout = contentLayout;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
    }

    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. It is passed through untouched, so callers can supply a component
     * other than the default.
     */
    @NonNull
    public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,
            R.layout.item_remove_my_vehicle, root, attachToRoot, component);
    }
}
