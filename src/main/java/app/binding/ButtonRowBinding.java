/*
 * Wraps an inflated button_row view and gives typed access to its icon, message and two buttons.
 * inflate builds the view tree and passes the root to bind. bind looks up the four children and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.button_row: a result icon and message over a primary and a secondary button.
 */
public final class ButtonRowBinding implements ViewBinding {

	/**
	 * Returned by getRoot, which narrows ViewBinding's View return type to ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	public final ImageView iconImage;
	public final TextView labelText;
	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;

	private ButtonRowBinding(ConstraintLayout rootView, ImageView iconImage, TextView labelText,
			MaterialButton primaryButton, MaterialButton secondaryButton) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.labelText = labelText;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ButtonRowBinding bind(View rootView) {
		// id always holds the last id tried, so a failed nested check still names the missing
		// view. For example, if labelText is absent, id is R.id.labelText when control falls
		// through to the throw.
		int id = R.id.iconImage;
		ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
		if (iconImage != null) {
			id = R.id.labelText;
			TextView labelText = ViewBindings.findChildViewById(rootView, id);
			if (labelText != null) {
				id = R.id.primaryButton;
				MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
				if (primaryButton != null) {
					id = R.id.secondaryButton;
					MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
					if (secondaryButton != null) {
						// The cast throws ClassCastException if the root is not a
						// ConstraintLayout.
						return new ButtonRowBinding((ConstraintLayout) rootView, iconImage, labelText, primaryButton, secondaryButton);
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static ButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false lets parent supply layout params without adding the
		// view. The view is added by hand afterwards, so parent must be non-null whenever
		// attachToParent is true.
		View root = inflater.inflate(R.layout.button_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ButtonRowBinding.bind(root);
	}
}
