/*
 * Binds a list screen layout with a ConstraintLayout root, exposing twenty-one children: image
 * views, an EditText, a header card, three RelativeLayout rows, a SwipeRefreshLayout, a
 * RecyclerView, an empty-state container and text, a toolbar and several TextViews. bind checks
 * the twenty-one IDs in ascending order, each lookup nested in the success of the previous one,
 * and returns a binding only when all are present. inflate delegates to inflateAttached with no
 * parent. inflateAttached creates the tree from the layout resource and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class RecyclerScreenBinding3 implements ViewBinding {

	/**
	 * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	/**
	 * Each field is non-null once a binding exists, because bind throws before calling the
	 * constructor if any lookup returns null.
	 */
	public final ImageView headerImage;
	/**
	 * Typed as plain View, so any view class at this ID satisfies the lookup without a cast
	 * failure.
	 */
	public final View divider;
	/**
	 * The declared types on these fields set the casts in bind. A view at the matching ID with a
	 * different class throws ClassCastException there rather than reaching the missing-view
	 * message.
	 */
	public final EditText searchInput;
	public final ImageView clearIcon;
	public final ImageView searchIcon;
	public final ImageView backIcon;
	public final ImageView filterIcon;
	public final LinearLayout emptyContainer;
	public final SwipeRefreshLayout swipeRefresh;
	public final TextView emptyText;
	public final RecyclerView recyclerView;
	public final MaterialCardView headerCard;
	public final RelativeLayout itemRowOne;
	public final RelativeLayout itemRowTwo;
	public final RelativeLayout itemRowThree;
	public final TextView countText;
	public final MaterialToolbar toolbar;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final TextView labelFour;

	private RecyclerScreenBinding3(ConstraintLayout rootView, ImageView headerImage, View divider, EditText searchInput, ImageView clearIcon, ImageView searchIcon, ImageView backIcon, ImageView filterIcon, LinearLayout emptyContainer, SwipeRefreshLayout swipeRefresh, TextView emptyText, RecyclerView recyclerView, MaterialCardView headerCard, RelativeLayout itemRowOne, RelativeLayout itemRowTwo, RelativeLayout itemRowThree, TextView countText, MaterialToolbar toolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
		this.rootView = rootView;
		this.headerImage = headerImage;
		this.divider = divider;
		this.searchInput = searchInput;
		this.clearIcon = clearIcon;
		this.searchIcon = searchIcon;
		this.backIcon = backIcon;
		this.filterIcon = filterIcon;
		this.emptyContainer = emptyContainer;
		this.swipeRefresh = swipeRefresh;
		this.emptyText = emptyText;
		this.recyclerView = recyclerView;
		this.headerCard = headerCard;
		this.itemRowOne = itemRowOne;
		this.itemRowTwo = itemRowTwo;
		this.itemRowThree = itemRowThree;
		this.countText = countText;
		this.toolbar = toolbar;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static RecyclerScreenBinding3 bind(View rootView) {
		// id is reassigned before every lookup. If every view up to recyclerView is found but
		// headerCard is not, the nested ifs unwind with id holding the header card's ID, and the
		// exception names that resource.
		int id = 2131362395;
		ImageView headerImage = ViewBindings.findChildViewById(rootView, 2131362395);

		if (headerImage != null) {
			id = 2131362710;
			View divider = ViewBindings.findChildViewById(rootView, 2131362710);

			if (divider != null) {
				id = 2131362813;
				EditText searchInput = ViewBindings.findChildViewById(rootView, 2131362813);

				if (searchInput != null) {
					id = 2131363202;
					ImageView clearIcon = ViewBindings.findChildViewById(rootView, 2131363202);

					if (clearIcon != null) {
						id = 2131363206;
						ImageView searchIcon = ViewBindings.findChildViewById(rootView, 2131363206);

						if (searchIcon != null) {
							id = 2131363211;
							ImageView backIcon = ViewBindings.findChildViewById(rootView, 2131363211);

							if (backIcon != null) {
								id = 2131363212;
								ImageView filterIcon = ViewBindings.findChildViewById(rootView, 2131363212);

								if (filterIcon != null) {
									id = 2131363507;
									// findChildViewById searches the whole subtree of rootView, so
									// the nesting of these ifs reflects only lookup order, not how
									// the views are nested in the layout.
									LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, 2131363507);

									if (emptyContainer != null) {
										id = 2131363679;
										// The lookup succeeds only when the view at this ID is a
										// SwipeRefreshLayout. The refresh container and the
										// RecyclerView below are found independently, not one
										// through the other.
										SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, 2131363679);

										if (swipeRefresh != null) {
											id = 2131363833;
											TextView emptyText = ViewBindings.findChildViewById(rootView, 2131363833);

											if (emptyText != null) {
												id = 2131363926;
												RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363926);

												if (recyclerView != null) {
													id = 2131363952;
													MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, 2131363952);

													if (headerCard != null) {
														id = 2131363977;
														RelativeLayout itemRowOne = ViewBindings.findChildViewById(rootView, 2131363977);

														if (itemRowOne != null) {
															id = 2131363978;
															RelativeLayout itemRowTwo = ViewBindings.findChildViewById(rootView, 2131363978);

															if (itemRowTwo != null) {
																id = 2131363983;
																RelativeLayout itemRowThree = ViewBindings.findChildViewById(rootView, 2131363983);

																if (itemRowThree != null) {
																	id = 2131364128;
																	TextView countText = ViewBindings.findChildViewById(rootView, 2131364128);

																	if (countText != null) {
																		id = 2131364202;
																		// Each lookup searches only under this root, so
																		// reusing the same toolbar ID as
																		// RadioSettingsBinding does not make the two
																		// bindings share a view.
																		MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, 2131364202);

																		if (toolbar != null) {
																			id = 2131364306;
																			TextView labelOne = ViewBindings.findChildViewById(rootView, 2131364306);

																			if (labelOne != null) {
																				id = 2131364319;
																				TextView labelTwo = ViewBindings.findChildViewById(rootView, 2131364319);

																				if (labelTwo != null) {
																					id = 2131364376;
																					TextView labelThree = ViewBindings.findChildViewById(rootView, 2131364376);

																					if (labelThree != null) {
																						id = 2131364436;
																						TextView labelFour = ViewBindings.findChildViewById(rootView, 2131364436);

																						if (labelFour != null) {
																							// Reached only after all twenty-one lookups succeed.
																							// The constructor arguments follow the lookup order,
																							// and the root is cast to ConstraintLayout last, so
																							// a root of another type throws ClassCastException
																							// at this point.
																							return new RecyclerScreenBinding3((ConstraintLayout) rootView, headerImage, divider, searchInput, clearIcon, searchIcon, backIcon, filterIcon, emptyContainer, swipeRefresh, emptyText, recyclerView, headerCard, itemRowOne, itemRowTwo, itemRowThree, countText, toolbar, labelOne, labelTwo, labelThree, labelFour);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// getResourceName converts the last assigned id into its resource name. The message
		// therefore always names the one lookup that failed, never a later one.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	/**
	 * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
	 * layout attributes are not applied until it is added to a parent. attachToParent is false, so
	 * addView is never reached on this path.
	 */
	public static RecyclerScreenBinding3 inflate(LayoutInflater inflater) {
		return inflateAttached(inflater, null, false);
	}


	public static RecyclerScreenBinding3 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so the inflater returns the inflated view and the
		// attachment is done separately below.
		View root = inflater.inflate(2131558618, parent, false);

		if (attachToParent) {
			// Only runs when attachToParent is true, and parent must then be non-null.
			parent.addView(root);
		}

		// bind runs after any addView, so a missing child throws with the root already attached to
		// the parent.
		return RecyclerScreenBinding3.bind(root);
	}

}
