/*
 * Binds a card item layout rooted in a FrameLayout, exposing three Space views, an image, a
 * content LinearLayout, a MaterialCardView and two TextViews. bind looks the eight children up one
 * at a time in a fixed order, nesting each lookup inside the previous success. It builds the
 * binding only when all eight are found. No inflate method exists here, so callers supply an
 * already inflated root.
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

public final class ItemFrameCardAltBinding implements ViewBinding {

	private final FrameLayout rootView;

	public final Space spaceTop;
	public final Space spaceBottom;
	public final ImageView imageView;
	public final LinearLayout contentLayout;
	public final MaterialCardView cardView;
	public final Space spaceEnd;
	public final TextView titleText;
	public final TextView subtitleText;

	private ItemFrameCardAltBinding(FrameLayout rootView, Space spaceTop, Space spaceBottom, ImageView imageView, LinearLayout contentLayout, MaterialCardView cardView, Space spaceEnd, TextView titleText, TextView subtitleText) {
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

	public static ItemFrameCardAltBinding bind(View rootView) {
		// id is overwritten before each lookup, so on failure it names the first child not found.
		// The lookups after that child are never attempted.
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
						id = 2131363558;
						// This card ID differs from the one in ItemFrameCardBinding, which
						// otherwise looks up the same IDs in the same order. Each class therefore
						// binds only a layout that carries its own card ID.
						MaterialCardView cardView = ViewBindings.findChildViewById(rootView, 2131363558);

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
										// The root is cast rather than searched, so a root that is
										// not a FrameLayout throws ClassCastException even when
										// all children were found.
										return new ItemFrameCardAltBinding((FrameLayout) rootView, spaceTop, spaceBottom, imageView, contentLayout, cardView, spaceEnd, titleText, subtitleText);
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName turns the numeric ID left in id into its resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
