/*
 * Gives typed access to the five views of recycler_toolbar under a ConstraintLayout root. inflate
 * builds the view tree detached, adds it to the parent if asked, and hands the root to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first one
 * it cannot find. The root is cast only after all five are found, and the constructor just stores
 * what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.recycler_toolbar: a toolbar and a title over a list, with confirm and cancel buttons.
 */
public final class RecyclerToolbarBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MaterialToolbar toolbar;
	public final TextView titleText;
	public final RecyclerView recyclerView;
	public final MaterialButton actionButton;
	public final Button cancelButton;

	private RecyclerToolbarBinding(ConstraintLayout rootView, MaterialToolbar toolbar, TextView titleText,
			RecyclerView recyclerView, MaterialButton actionButton, Button cancelButton) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.recyclerView = recyclerView;
		this.actionButton = actionButton;
		this.cancelButton = cancelButton;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static RecyclerToolbarBinding bind(View rootView) {
		// id is reassigned before each lookup, so when a lookup returns null it still names that
		// view. For example, with the toolbar present and titleText absent, the nesting falls
		// through with id = R.id.titleText.
		int id = R.id.toolbar;
		MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
		if (toolbar != null) {
			id = R.id.titleText;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.recyclerView;
				RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
				if (recyclerView != null) {
					id = R.id.actionButton;
					MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
					if (actionButton != null) {
						id = R.id.cancelButton;
						Button cancelButton = ViewBindings.findChildViewById(rootView, id);
						if (cancelButton != null) {
							return new RecyclerToolbarBinding((ConstraintLayout) rootView, toolbar, titleText,
									recyclerView, actionButton, cancelButton);
						}
					}
				}
			}
		}
		// getResourceName gives the package:id/name form, so that example reports a name ending in
		// ":id/titleText".
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing false means bind gets the layout root rather than the parent. attachToParent
		// true with a null parent fails at addView.
		View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return RecyclerToolbarBinding.bind(root);
	}
}
