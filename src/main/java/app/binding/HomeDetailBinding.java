/*
 * Binds a detail screen layout. inflate turns the layout resource into a view tree, and bind pulls
 * sixteen typed references out of it, one of them wrapped as a nested IncludedBarBinding. bind
 * checks the ids in a fixed order and gives up at the first one that is absent, so the exception
 * names that first missing view. The result keeps the ConstraintLayout root for getRoot and
 * exposes the children as public final fields, set once in the private constructor.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class HomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the binding that IncludedBarBinding.bind builds from the view found under this id, not
   * the included view itself.
   */
  @NonNull
  public final IncludedBarBinding includedHeader;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  private HomeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageButton closeButton, @NonNull Button actionButton,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull IncludedBarBinding includedHeader, @NonNull ImageView logoImage,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView emailText,
      @NonNull LinearLayout detailsLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.dateText = dateText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root, which
    // bind needs; with true, LayoutInflater would return parent instead. Passing parent still lets
    // the root get layout params suited to it.
    View root = inflater.inflate(2131558639, parent, false);
    // Attaching is done by hand afterwards, so when attachToParent is true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. A break therefore leaves id naming the missing
    // view, which the code after the block turns into a resource name for the message.
    missingId: {
      id = 2131362335;
      // The generic lookup returns the declared widget type directly, and it searches beneath
      // rootView. A view of another class under this id would fail with ClassCastException at this
      // assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362352;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362413;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362443;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362530;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362700;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the remaining ids are
      // checked, so anything it throws stops this bind here.
      IncludedBarBinding binding_includedHeader = IncludedBarBinding.bind(includedHeader);

      id = 2131363096;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131363189;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363244;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363259;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131363453;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131363455;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131364202;
      // This toolbar id is the same number TabPagerBinding uses. Each bind searches only its own
      // root, so sharing it does not mix the two layouts.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364483;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364497;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131364577;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is cast to ConstraintLayout here.
      return new HomeDetailBinding((ConstraintLayout) rootView, titleText, closeButton, actionButton,
          subtitleText, contentLayout, binding_includedHeader, logoImage, avatarImage, nameText,
          emailText, detailsLayout, footerLayout, toolbar, statusText, dateText, countText);
    }
    // getResourceName turns the int id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
