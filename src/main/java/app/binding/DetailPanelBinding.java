/*
 * Holds direct references to the root and nineteen child views of a detail-panel layout, so
 * callers can reach them without repeated lookups. inflate builds the view tree from a layout
 * resource, attaches it to a parent if asked, and hands the root to bind. bind resolves each child
 * by ID in a fixed order and passes them all to the private constructor. Both entry points either
 * return a binding whose child fields are all non-null or throw, so no instance exists with a
 * required view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailPanelBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public child reference is final and set once in the constructor; bind constructs only
   * after every lookup returned non-null, so these can be used without null checks.
   */
  public final LinearLayout headerLayout;

  public final ImageButton closeButton;

  public final ImageButton menuButton;

  public final MaterialButton actionButton;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout statsLayout;

  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  public final TextView captionText;

  public final ConstraintLayout footerLayout;

  public final LinearLayout listLayout;

  public final RecyclerView itemList;

  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DetailPanelBinding(ConstraintLayout rootView, LinearLayout headerLayout,
      ImageButton closeButton, ImageButton menuButton, MaterialButton actionButton,
      ConstraintLayout infoLayout, ConstraintLayout statsLayout, ImageView avatarImage,
      ImageView badgeImage, ImageView statusImage, TextView captionText,
      ConstraintLayout footerLayout, LinearLayout listLayout, RecyclerView itemList, View divider,
      TextView dateText, TextView detailText, TextView nameText, TextView priceText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.actionButton = actionButton;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.listLayout = listLayout;
    this.itemList = itemList;
    this.divider = divider;
    this.dateText = dateText;
    this.detailText = detailText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // that parent without adding the view; the addView below attaches it only when asked.
    View root = inflater.inflate(2131558776, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Breaking out of this block skips the return and falls through to the error path below; the
    // block itself always ends in a return, so the code after it runs only after a break.
    missingId: {
      // Each step assigns id before its lookup, so the error message names exactly the view that
      // was tried; for example, if menuButton is absent, id holds the menuButton ID when control
      // leaves the block.
      id = 2131362354;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362389;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362422;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131362444;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362647;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362660;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = 2131363155;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363166;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363172;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = 2131363246;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363418;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363425;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363693;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363844;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364238;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131364246;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364247;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131364271;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131364350;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DetailPanelBinding((ConstraintLayout) rootView, headerLayout, closeButton,
          menuButton, actionButton, infoLayout, statsLayout, avatarImage, badgeImage,
          statusImage, captionText, footerLayout, listLayout, itemList, divider, dateText,
          detailText, nameText, priceText, subtitleText);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
