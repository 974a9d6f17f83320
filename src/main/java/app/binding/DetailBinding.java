/*
 * Holds typed references to the views of the activity_detail layout, with a LinearLayout root and
 * a ProfileItemBinding for the included header. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates, optionally attaches, then calls bind. bind
 * can also be called directly on a tree built elsewhere. It resolves each id in a fixed order,
 * stops at the first one that is absent and throws an exception naming it. Only when every id is
 * found does it cast the root and call the private constructor, which copies each reference into a
 * final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DetailBinding implements ViewBinding {

  /**
   * Private, and exposed through getRoot typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public fields can be null once an instance exists, because bind returns only after
   * every lookup has produced a view.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialDivider firstDivider;

  @NonNull
  public final MaterialDivider secondDivider;

  @NonNull
  public final MaterialDivider thirdDivider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final ConstraintLayout middleSection;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ConstraintLayout actionSection;

  /**
   * A binding object rather than a View: the view under R.id.headerInclude is wrapped by
   * ProfileItemBinding.bind, and its children are reached through that object's members.
   */
  @NonNull
  public final ProfileItemBinding headerInclude;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView fieldOneText;

  @NonNull
  public final TextView fieldTwoText;

  @NonNull
  public final TextView fieldThreeText;

  @NonNull
  public final TextView fieldFourText;

  @NonNull
  public final TextView fieldFiveText;

  @NonNull
  public final TextView fieldSixText;

  @NonNull
  public final TextView fieldSevenText;

  @NonNull
  public final TextView fieldEightText;

  /**
   * Private so every instance comes from bind, which guarantees each argument was found. The
   * parameter order must match the argument order at bind's return. Many parameters share
   * TextView, ConstraintLayout or CardView, so a swapped pair would still compile and silently put
   * a view in the wrong field.
   */
  private DetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull TextView statusText, @NonNull TextView countText, @NonNull TextView amountText,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull MaterialDivider firstDivider,
      @NonNull MaterialDivider secondDivider, @NonNull MaterialDivider thirdDivider,
      @NonNull TextView labelText, @NonNull TextView detailText, @NonNull TextView noteText,
      @NonNull TextView footerText, @NonNull ConstraintLayout topSection,
      @NonNull ConstraintLayout middleSection, @NonNull LinearLayout infoRow,
      @NonNull CardView summaryCard, @NonNull ConstraintLayout bottomSection,
      @NonNull ConstraintLayout actionSection, @NonNull ProfileItemBinding headerInclude,
      @NonNull CardView detailCard, @NonNull ConstraintLayout leftPanel,
      @NonNull ConstraintLayout rightPanel, @NonNull ScrollView contentScroll,
      @NonNull TextView fieldOneText, @NonNull TextView fieldTwoText,
      @NonNull TextView fieldThreeText, @NonNull TextView fieldFourText,
      @NonNull TextView fieldFiveText, @NonNull TextView fieldSixText,
      @NonNull TextView fieldSevenText, @NonNull TextView fieldEightText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.countText = countText;
    this.amountText = amountText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.labelText = labelText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.topSection = topSection;
    this.middleSection = middleSection;
    this.infoRow = infoRow;
    this.summaryCard = summaryCard;
    this.bottomSection = bottomSection;
    this.actionSection = actionSection;
    this.headerInclude = headerInclude;
    this.detailCard = detailCard;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.contentScroll = contentScroll;
    this.fieldOneText = fieldOneText;
    this.fieldTwoText = fieldTwoText;
    this.fieldThreeText = fieldThreeText;
    this.fieldFourText = fieldFourText;
    this.fieldFiveText = fieldFiveText;
    this.fieldSixText = fieldSixText;
    this.fieldSevenText = fieldSevenText;
    this.fieldEightText = fieldEightText;
  }

  /**
   * Returns the view that was passed to bind, narrowed to LinearLayout. When inflate attached it,
   * this is also the child now held by parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent: the layout is inflated without parent-derived layout
   * params and is never attached, so the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's top view and
    // never parent itself. When parent is null, the root gets no layout params derived from a
    // parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate never reaches this branch
    // because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step records the id it is about to look up, and break jumps straight to
    // the error path with that id still set.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById is generic and its result is checked against the declared type on
      // assignment. A view that has the right id but a different class therefore fails with
      // ClassCastException, not with the missing-view error.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      MaterialDivider thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.topSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.middleSection;
      ConstraintLayout middleSection = ViewBindings.findChildViewById(rootView, id);
      if (middleSection == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      CardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.bottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.actionSection;
      ConstraintLayout actionSection = ViewBindings.findChildViewById(rootView, id);
      if (actionSection == null) {
        break missingId;
      }

      id = R.id.headerInclude;
      // Fetched as a plain View because only the wrapper built from it is stored. Any exception
      // thrown by ProfileItemBinding.bind is not caught here and leaves this method as is.
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      ProfileItemBinding binding_headerInclude = ProfileItemBinding.bind(headerInclude);

      id = R.id.detailCard;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.fieldOneText;
      TextView fieldOneText = ViewBindings.findChildViewById(rootView, id);
      if (fieldOneText == null) {
        break missingId;
      }

      id = R.id.fieldTwoText;
      TextView fieldTwoText = ViewBindings.findChildViewById(rootView, id);
      if (fieldTwoText == null) {
        break missingId;
      }

      id = R.id.fieldThreeText;
      TextView fieldThreeText = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreeText == null) {
        break missingId;
      }

      id = R.id.fieldFourText;
      TextView fieldFourText = ViewBindings.findChildViewById(rootView, id);
      if (fieldFourText == null) {
        break missingId;
      }

      id = R.id.fieldFiveText;
      TextView fieldFiveText = ViewBindings.findChildViewById(rootView, id);
      if (fieldFiveText == null) {
        break missingId;
      }

      id = R.id.fieldSixText;
      TextView fieldSixText = ViewBindings.findChildViewById(rootView, id);
      if (fieldSixText == null) {
        break missingId;
      }

      id = R.id.fieldSevenText;
      TextView fieldSevenText = ViewBindings.findChildViewById(rootView, id);
      if (fieldSevenText == null) {
        break missingId;
      }

      // Final lookup: reaching the return below proves every earlier id resolved to a view of the
      // expected type.
      id = R.id.fieldEightText;
      TextView fieldEightText = ViewBindings.findChildViewById(rootView, id);
      if (fieldEightText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded. A root that is not a LinearLayout
      // therefore passes all id checks and then fails here with ClassCastException.
      return new DetailBinding((LinearLayout) rootView, actionButton, image, titleText,
          subtitleText, priceText, dateText, descriptionText, statusText, countText, amountText,
          nameText, valueText, firstDivider, secondDivider, thirdDivider, labelText, detailText,
          noteText, footerText, topSection, middleSection, infoRow, summaryCard, bottomSection,
          actionSection, binding_headerInclude, detailCard, leftPanel, rightPanel, contentScroll,
          fieldOneText, fieldTwoText, fieldThreeText, fieldFourText, fieldFiveText, fieldSixText,
          fieldSevenText, fieldEightText);
    }
    // Example: if R.id.footerText were the only absent id, every earlier lookup succeeds and id
    // still holds R.id.footerText at the break. The message is then the fixed prefix followed by a
    // name of the form package:id/footerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
