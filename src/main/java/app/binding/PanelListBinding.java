/*
 * Wraps an already inflated panel view, giving typed access to its title, list, divider and two
 * guidelines. Only bind is offered, so the caller inflates the layout and passes in its root. bind
 * checks five children in order and throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View dividerView;

  /**
   * Filled from guideStart; endGuideline likewise comes from guideEnd.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  private PanelListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull RecyclerView itemsList, @NonNull View dividerView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemsList = itemsList;
    this.dividerView = dividerView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // titleText is read from panelTitleText. The list and divider use ids that match their field
      // names.
      id = R.id.panelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guideStart;
      // Guidelines are Views in the hierarchy, so they are found the same way as visible children.
      // A layout lacking one fails bind just as a missing text view would.
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new PanelListBinding((ConstraintLayout) rootView, titleText, itemsList, dividerView,
          startGuideline, endGuideline);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
