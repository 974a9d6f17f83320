/*
 * Binds a row layout whose root is a ConstraintLayout holding a MaterialButton and a TextView, and
 * exposes them as final fields. inflate builds the view tree from the layout resource and hands it
 * to bind. bind looks up each required child by ID and throws if one is absent. getRoot returns
 * the same root that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding2 implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MaterialButton actionButton;
	public final ConstraintLayout contentLayout;
	public final TextView labelText;

	private ButtonRowBinding2(ConstraintLayout rootView, MaterialButton actionButton, ConstraintLayout contentLayout, TextView labelText) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
		this.labelText = labelText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ButtonRowBinding2 bind(View rootView) {
		// id always holds the ID currently being looked up, so the failure path names the first
		// view not found. If the button is found but the label is not, the message names the
		// label's resource.
		int id = 2131362428;
		MaterialButton actionButton = ViewBindings.findChildViewById(rootView, 2131362428);

		if (actionButton != null) {
			// contentLayout is the root itself cast, not a child found by ID, so it and getRoot
			// refer to the same object. A root that is not a ConstraintLayout fails here with
			// ClassCastException.
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			id = 2131364399;
			TextView labelText = ViewBindings.findChildViewById(rootView, 2131364399);

			if (labelText != null) {
				return new ButtonRowBinding2((ConstraintLayout) rootView, actionButton, contentLayout, labelText);
			}
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	public static ButtonRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater build layout params from the
		// parent while still returning the inflated view, which bind needs as its root.
		View root = inflater.inflate(2131558793, parent, false);

		if (attachToParent) {
			parent.addView(root);
		}

		return ButtonRowBinding2.bind(root);
	}

}
