/*
 * Binds a card item layout rooted in a FrameLayout, exposing three Space views, an image, a
 * content LinearLayout, a MaterialCardView and two TextViews. bind checks the eight children in a
 * fixed nested order and constructs the binding only after every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing ID. Callers must pass an already inflated
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemFrameCardBinding implements ViewBinding {

	private final FrameLayout rootView;

	public final Space spaceTop;
	public final Space spaceBottom;
	public final ImageView imageView;
	public final LinearLayout contentLayout;
	public final MaterialCardView cardView;
	public final Space spaceEnd;
	public final TextView titleText;
	public final TextView subtitleText;

	private ItemFrameCardBinding(FrameLayout rootView, Space spaceTop, Space spaceBottom, ImageView imageView, LinearLayout contentLayout, MaterialCardView cardView, Space spaceEnd, TextView titleText, TextView subtitleText) {
		this.rootView = rootView;
		this.spaceTop = spaceTop;
		this.spaceBottom = spaceBottom;
		this.imageView = imageView;
		this.contentLayout = contentLayout;
		this.cardView = cardView;
		this.spaceEnd = spaceEnd;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ItemFrameCardBinding bind(View rootView) {
		// Each lookup first stores its ID in id. If, for example, spaceTop and spaceBottom are
		// found but imageView is not, id holds the image's ID when control reaches the throw.
		int id = 2131363047;
		Space spaceTop = ViewBindings.findChildViewById(rootView, 2131363047);

		if (spaceTop != null) {
			id = 2131363048;
			Space spaceBottom = ViewBindings.findChildViewById(rootView, 2131363048);

			if (spaceBottom != null) {
				id = 2131363059;
				ImageView imageView = ViewBindings.findChildViewById(rootView, 2131363059);

				if (imageView != null) {
					id = 2131363160;
					LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131363160);

					if (contentLayout != null) {
						// The only ID that differs from ItemFrameCardAltBinding's lookups, so a
						// layout built for one class fails the other's bind at this step.
						id = 2131363504;
						MaterialCardView cardView = ViewBindings.findChildViewById(rootView, 2131363504);

						if (cardView != null) {
							id = 2131364185;
							Space spaceEnd = ViewBindings.findChildViewById(rootView, 2131364185);

							if (spaceEnd != null) {
								id = 2131364326;
								TextView titleText = ViewBindings.findChildViewById(rootView, 2131364326);

								if (titleText != null) {
									id = 2131364422;
									TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131364422);

									if (subtitleText != null) {
										// The cast to FrameLayout is applied to the root itself,
										// so a root of another type throws ClassCastException
										// after all lookups pass.
										return new ItemFrameCardBinding((FrameLayout) rootView, spaceTop, spaceBottom, imageView, contentLayout, cardView, spaceEnd, titleText, subtitleText);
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

}
