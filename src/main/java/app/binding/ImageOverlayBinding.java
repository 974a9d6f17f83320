/*
 * Binds a layout with a ConstraintLayout root holding one ImageView. inflate creates the tree and
 * passes it to bind. bind finds the image by ID and throws a NullPointerException naming its
 * resource if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final ImageView imageView;

	private ImageOverlayBinding(ConstraintLayout rootView, ImageView imageView) {
		this.rootView = rootView;
		this.imageView = imageView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ImageOverlayBinding bind(View rootView) {
		int id = 2131363102;
		ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363102);

		if (imageView != null) {
			// The root is cast, not searched, so a root that is not a ConstraintLayout fails with
			// ClassCastException.
			return new ImageOverlayBinding((ConstraintLayout) rootView, imageView);
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// With attachToRoot false the inflater returns the inflated view itself rather than the
		// parent, which bind expects as its root. The parent is still used to build layout params.
		View root = inflater.inflate(2131558671, parent, false);

		if (attachToParent) {
			parent.addView(root);
		}

		return ImageOverlayBinding.bind(root);
	}

}
