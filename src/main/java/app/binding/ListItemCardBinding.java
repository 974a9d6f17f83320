/*
 * Binds an already inflated work order card item and exposes its card, divider, nested layouts,
 * images and text views as typed fields. bind looks up sixteen child IDs in a fixed order and
 * throws the moment a lookup returns null, naming the absent ID. Only when all sixteen are present
 * does it build the instance. There is no inflate here, so the view must be inflated elsewhere and
 * passed in; getRoot returns that root cast to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

public final class ListItemCardBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider cardDivider;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView imageAtm;

  @NonNull
  public final ImageView imageOrchart;

  @NonNull
  public final TextView textAtmName;

  @NonNull
  public final TextView textAtmSn;

  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textCostValue;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textRepairNumber;

  @NonNull
  public final ConstraintLayout toolLayout;

  @NonNull
  public final ConstraintLayout workNumberLayout;

  /**
   * workOrderCard is a child found by work_order_card, not the root; the root is the LinearLayout
   * held in rootView.
   */
  @NonNull
  public final MaterialCardView workOrderCard;

  private ListItemCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialDivider cardDivider,
      @NonNull LinearLayout costLayout, @NonNull LinearLayout descLayout,
      @NonNull ConstraintLayout headLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView imageAtm, @NonNull ImageView imageOrchart, @NonNull TextView textAtmName,
      @NonNull TextView textAtmSn, @NonNull TextView textCost, @NonNull TextView textCostValue,
      @NonNull TextView textDesc, @NonNull TextView textRepairNumber,
      @NonNull ConstraintLayout toolLayout, @NonNull ConstraintLayout workNumberLayout,
      @NonNull MaterialCardView workOrderCard) {
    this.rootView = rootView;
    this.cardDivider = cardDivider;
    this.costLayout = costLayout;
    this.descLayout = descLayout;
    this.headLayout = headLayout;
    this.infoLayout = infoLayout;
    this.imageAtm = imageAtm;
    this.imageOrchart = imageOrchart;
    this.textAtmName = textAtmName;
    this.textAtmSn = textAtmSn;
    this.textCost = textCost;
    this.textCostValue = textCostValue;
    this.textDesc = textDesc;
    this.textRepairNumber = textRepairNumber;
    this.toolLayout = toolLayout;
    this.workNumberLayout = workNumberLayout;
    this.workOrderCard = workOrderCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order follows the constructor's parameter order, so the error always names the
      // earliest missing ID in this sequence. For example, with both head_layout and text_cost
      // absent, only head_layout is reported.
      id = R.id.card_divider;
      // findChildViewById searches the views beneath rootView and gives null when the ID is
      // absent. Its generic result is cast to MaterialDivider at this assignment, so a different
      // view class here throws ClassCastException rather than reaching the missing-view message.
      MaterialDivider cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      id = R.id.cost_layout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.image_atm;
      ImageView imageAtm = ViewBindings.findChildViewById(rootView, id);
      if (imageAtm == null) {
        break missingId;
      }

      id = R.id.image_orchart;
      ImageView imageOrchart = ViewBindings.findChildViewById(rootView, id);
      if (imageOrchart == null) {
        break missingId;
      }

      id = R.id.text_atm_name;
      TextView textAtmName = ViewBindings.findChildViewById(rootView, id);
      if (textAtmName == null) {
        break missingId;
      }

      id = R.id.text_atm_sn;
      TextView textAtmSn = ViewBindings.findChildViewById(rootView, id);
      if (textAtmSn == null) {
        break missingId;
      }

      id = R.id.text_cost;
      TextView textCost = ViewBindings.findChildViewById(rootView, id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.text_cost_value;
      TextView textCostValue = ViewBindings.findChildViewById(rootView, id);
      if (textCostValue == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_repair_number;
      TextView textRepairNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRepairNumber == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      ConstraintLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.work_number_layout;
      ConstraintLayout workNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (workNumberLayout == null) {
        break missingId;
      }

      id = R.id.work_order_card;
      MaterialCardView workOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (workOrderCard == null) {
        break missingId;
      }

      // The root cast happens last, after all sixteen lookups, so a root that is not a
      // LinearLayout is detected only once every child has been found.
      return new ListItemCardBinding((LinearLayout) rootView, cardDivider, costLayout, descLayout,
          headLayout, infoLayout, imageAtm, imageOrchart, textAtmName, textAtmSn, textCost,
          textCostValue, textDesc, textRepairNumber, toolLayout, workNumberLayout, workOrderCard);
    }
    // id is assigned before each lookup and never after a break, so it holds the failing ID.
    // getResourceName expands it to package, type and entry name, ending in id/text_cost_value
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers catching other exception
    // types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
