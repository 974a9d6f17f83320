/*
 * Declares the abstract data-binding holder for a list row: a MaterialCheckBox, a RelativeLayout
 * container and six TextView labels. A concrete subclass passes all eight views to the protected
 * constructor, which hands the first three arguments to ViewDataBinding and stores the views as
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;

    public final RelativeLayout container;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    /**
     * The fields carry no nullness annotations, but each one is assigned exactly once here and
     * cannot change after construction.
     */
    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCheckBox checkBox, RelativeLayout container, TextView firstLabel,
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel,
            TextView sixthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }
}
