/*
 * Abstract data-binding base for a layout with a close button, a save button, three checkboxes, a
 * divider and a title text, each held as a public final field. Subclasses map the views and pass
 * them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckableListBinding extends ViewDataBinding {

	public final ImageButton closeButton;
	public final MaterialButton saveButton;
	public final MaterialCheckBox optionOne;
	public final MaterialCheckBox optionTwo;
	public final MaterialCheckBox optionThree;
	public final com.google.android.material.divider.MaterialDivider divider;
	public final TextView titleText;

    /**
     * The views are assigned only after super returns, so they are still unset while the
     * ViewDataBinding constructor runs. localFieldCount tells the superclass how many observable
     * fields to track.
     */
    protected CheckableListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton closeButton, com.google.android.material.button.MaterialButton saveButton, com.google.android.material.checkbox.MaterialCheckBox optionOne, com.google.android.material.checkbox.MaterialCheckBox optionTwo, com.google.android.material.checkbox.MaterialCheckBox optionThree, com.google.android.material.divider.MaterialDivider divider, android.widget.TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.divider = divider;
        this.titleText = titleText;
    }

}
