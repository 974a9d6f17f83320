/*
 * Binds a layout whose LinearLayout root holds a MaterialToolbar, a ScrollView, a RadioGroup, two
 * MaterialRadioButton fields, a LinearLayout button row, a MaterialButton and a plain Button.
 * inflate creates the tree from the layout resource and passes it to bind. bind searches the
 * root's descendants for each of the eight IDs in turn. It returns a binding only when all eight
 * are present, and otherwise throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioSettingsBinding implements ViewBinding {

	/**
	 * Kept separately from the public fields so getRoot can return the LinearLayout type without a
	 * cast at each call.
	 */
	private final LinearLayout rootView;

	public final MaterialButton saveButton;
	public final Button cancelButton;
	public final LinearLayout buttonRow;
	public final MaterialRadioButton radioFirst;
	public final MaterialRadioButton radioSecond;
	public final RadioGroup radioGroup;
	public final ScrollView scrollView;
	public final MaterialToolbar toolbar;

	private RadioSettingsBinding(LinearLayout rootView, MaterialButton saveButton, Button cancelButton, LinearLayout buttonRow, MaterialRadioButton radioFirst, MaterialRadioButton radioSecond, RadioGroup radioGroup, ScrollView scrollView, MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.buttonRow = buttonRow;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioGroup = radioGroup;
		this.scrollView = scrollView;
		this.toolbar = toolbar;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static RadioSettingsBinding bind(View rootView) {
		// id tracks the lookup in progress. If saveButton and cancelButton are found but buttonRow
		// is not, the loop of nested ifs falls through with id set to the button row's ID, and the
		// message names it.
		int id = 2131362398;
		MaterialButton saveButton = ViewBindings.findChildViewById(rootView, 2131362398);

		if (saveButton != null) {
			id = 2131362413;
			// The result of findChildViewById is cast to the declared local type. A view at this
			// ID that is not a Button therefore throws ClassCastException here rather than
			// returning null.
			Button cancelButton = ViewBindings.findChildViewById(rootView, 2131362413);

			if (cancelButton != null) {
				id = 2131363453;
				LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, 2131363453);

				if (buttonRow != null) {
					id = 2131363882;
					MaterialRadioButton radioFirst = ViewBindings.findChildViewById(rootView, 2131363882);

					if (radioFirst != null) {
						id = 2131363884;
						MaterialRadioButton radioSecond = ViewBindings.findChildViewById(rootView, 2131363884);

						if (radioSecond != null) {
							id = 2131363887;
							// Finding the group and both radio buttons by ID does not check that
							// the buttons sit inside the group; each lookup searches the whole
							// subtree independently.
							RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, 2131363887);

							if (radioGroup != null) {
								id = 2131364017;
								ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131364017);

								if (scrollView != null) {
									id = 2131364202;
									MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364202);

									if (toolbar != null) {
										// The root is cast to LinearLayout, so a root of any other
										// type fails even when every child was found.
										return new RadioSettingsBinding((LinearLayout) rootView, saveButton, cancelButton, buttonRow, radioFirst, radioSecond, radioGroup, scrollView, toolbar);
									}
								}
							}
						}
					}
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	public static RadioSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the inflater returns the inflated view rather than the parent,
		// so bind receives the layout's own root.
		View root = inflater.inflate(2131558559, parent, false);

		if (attachToParent) {
			// Only reached when attachToParent is true, and parent must then be non-null.
			parent.addView(root);
		}

		return RadioSettingsBinding.bind(root);
	}

}
