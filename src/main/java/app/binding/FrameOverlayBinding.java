/*
 * Wraps the frame_overlay layout, whose root is a FrameLayout with no child fields, so the binding
 * exposes only that root. inflate builds the tree, attaches it to parent only when asked and casts
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;

/**
 * The empty row of the payment-method list (layout frame_overlay): a bare FrameLayout.
 */
public final class FrameOverlayBinding implements ViewBinding {

	private final FrameLayout rootView;

	private FrameOverlayBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static FrameOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// parent may be null only when attachToParent is false, since addView is then skipped.
		View root = inflater.inflate(R.layout.frame_overlay, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new FrameOverlayBinding((FrameLayout) root);
	}
}
