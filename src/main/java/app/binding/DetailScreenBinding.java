/*
 * Gives callers typed, non-null references to the views of one inflated layout whose root is a
 * LinearLayout. Both inflate overloads create the view tree from a layout resource and hand its
 * root to bind. bind looks up each required child by resource id and stops at the first one it
 * cannot find. If all are present, it passes them to the private constructor, which stores them in
 * final fields set once. getRoot hands back the same root that bind received.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class DetailScreenBinding implements ViewBinding {
  /**
   * The inflated root. It is private and exposed only through getRoot, whose return type narrows
   * the ViewBinding contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is a view that bind found under the root. bind refuses to build
   * the object when any lookup returns null, so none of these fields is null after construction.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  /**
   * The dividers are bound exactly like the text views. Because they are required, removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final MaterialDivider firstDivider;

  @NonNull
  public final MaterialDivider secondDivider;

  @NonNull
  public final MaterialDivider thirdDivider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerValueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView summaryText;

  /**
   * Section containers are bound alongside their contents. Lookup searches the root's descendants,
   * so views nested inside these sections are still found directly from the root.
   */
  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final ConstraintLayout middleSection;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ConstraintLayout detailSection;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout extraSection;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView noteValue;

  @NonNull
  public final TextView footnoteText;

  /**
   * Private, so an instance can only come from bind or the inflate overloads. It only stores each
   * argument, in the same order bind passes them, and does no checking of its own.
   */
  private DetailScreenBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView amountText,
      @NonNull TextView noteText, @NonNull MaterialDivider firstDivider,
      @NonNull MaterialDivider secondDivider, @NonNull MaterialDivider thirdDivider,
      @NonNull TextView footerText, @NonNull TextView footerValueText, @NonNull TextView hintText,
      @NonNull TextView summaryText, @NonNull ConstraintLayout topSection,
      @NonNull ConstraintLayout middleSection, @NonNull LinearLayout headerContainer,
      @NonNull CardView headerCard, @NonNull ConstraintLayout bottomSection,
      @NonNull ConstraintLayout detailSection, @NonNull CardView infoCard,
      @NonNull ConstraintLayout extraSection, @NonNull ConstraintLayout bottomBar,
      @NonNull ScrollView scrollView, @NonNull TextView detailLabel,
      @NonNull TextView detailValue, @NonNull TextView balanceText,
      @NonNull TextView balanceValue, @NonNull TextView balanceLabel,
      @NonNull TextView noteLabel, @NonNull TextView noteValue,
      @NonNull TextView footnoteText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.footerText = footerText;
    this.footerValueText = footerValueText;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.topSection = topSection;
    this.middleSection = middleSection;
    this.headerContainer = headerContainer;
    this.headerCard = headerCard;
    this.bottomSection = bottomSection;
    this.detailSection = detailSection;
    this.infoCard = infoCard;
    this.extraSection = extraSection;
    this.bottomBar = bottomBar;
    this.scrollView = scrollView;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.balanceText = balanceText;
    this.balanceValue = balanceValue;
    this.balanceLabel = balanceLabel;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.footnoteText = footnoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, cast once to LinearLayout, not a parent or a copy.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent. Use the three-argument overload when the parent's layout params are needed.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that layout params are generated from it, and
    // attaching is done by hand below.
    View root = inflater.inflate(2131558556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing resource when a required child is absent.
   * rootView must be a LinearLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can read the id of the
    // lookup that failed.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this block. Only
    // the path where everything succeeds reaches the return inside it, so reaching the code after
    // the block always means a view was missing.
    missingId: {
      // id is assigned before each lookup, not after, so when a break happens it holds the id that
      // was being searched.
      id = 2131362398;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant of rootView carries this id; the root view itself is not matched.
      if (actionButton == null) {
        break missingId;
      }

      // Example: if the button above was found but this lookup returns null, id still holds the
      // value set on this line when the break runs, so the message names this image view's
      // resource.
      id = 2131363092;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363247;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363253;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363256;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363264;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363266;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363274;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363275;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363277;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131363278;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363284;
      MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131363285;
      MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131363286;
      MaterialDivider thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131363306;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363326;
      TextView footerValueText = ViewBindings.findChildViewById(rootView, id);
      if (footerValueText == null) {
        break missingId;
      }

      id = 2131363327;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363341;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363436;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = 2131363437;
      ConstraintLayout middleSection = ViewBindings.findChildViewById(rootView, id);
      if (middleSection == null) {
        break missingId;
      }

      id = 2131363453;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131363456;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = 2131363457;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = 2131363458;
      ConstraintLayout detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = 2131363594;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131363604;
      ConstraintLayout extraSection = ViewBindings.findChildViewById(rootView, id);
      if (extraSection == null) {
        break missingId;
      }

      id = 2131363605;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131364017;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364484;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = 2131364487;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = 2131364496;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131364500;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = 2131364501;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = 2131364516;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = 2131364517;
      TextView noteValue = ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = 2131364544;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so adding or reordering a field means changing this call too.
      return new DetailScreenBinding((LinearLayout) rootView, actionButton, iconView, titleText,
          subtitleText, valueText, labelText, statusText, dateText, timeText, amountText, noteText,
          firstDivider, secondDivider, thirdDivider, footerText, footerValueText, hintText,
          summaryText, topSection, middleSection, headerContainer, headerCard, bottomSection,
          detailSection, infoCard, extraSection, bottomBar, scrollView, detailLabel, detailValue,
          balanceText, balanceValue, balanceLabel, noteLabel, noteValue, footnoteText);
    }
    // Turns the numeric id into its full resource name for the message. This call itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
