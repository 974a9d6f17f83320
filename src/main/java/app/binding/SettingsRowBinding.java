/*
 * Declares an abstract data-binding base for a row built from a MaterialCheckBox, a RelativeLayout
 * and six TextViews. It does not find views itself: the constructor receives them ready-made,
 * passes the binding component, root and local field count to ViewDataBinding, and stores each
 * view in a final field. A subclass must supply all of them.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SettingsRowBinding extends ViewDataBinding {
    protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          MaterialCheckBox checkBox, RelativeLayout rowLayout,
                          TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                          TextView valueOne, TextView valueTwo, TextView valueThree) {
        // The super call must come first; the final fields are assigned after it even though they
        // are declared below the constructor, which Java allows.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    public final MaterialCheckBox checkBox;

    public final RelativeLayout rowLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;
}
