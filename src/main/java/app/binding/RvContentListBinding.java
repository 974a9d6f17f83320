/*
 * Binds the rv_content_list layout: a ConstraintLayout screen with a toolbar, header,
 * swipe-to-refresh list, several state layouts, images, text views, an input field and an included
 * panel. Both inflate overloads end in bind, which runs twenty-four id lookups in a fixed order.
 * It stops at the first absent child with an exception naming its id. The root is exposed twice,
 * through getRoot() and as mainLayout. The include is wrapped in its own FrameTextBinding, so its
 * children are reached through includedPanel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class RvContentListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * emptyStateLayout, loadingLayout and contentLayout are three separate children. This class only
   * holds them and does not switch their visibility.
   */
  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * A nested binding created from the include's root view, so the include's children are reached
   * as includedPanel's fields rather than directly here.
   */
  @NonNull
  public final FrameTextBinding includedPanel;

  /**
   * The same object as rootView, assigned by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  /**
   * Looked up last, so it is named in the exception only when every earlier child was found.
   */
  @NonNull
  public final TextInputEditText inputField;

  private RvContentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull ConstraintLayout loadingLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull ImageView thumbnailImage,
      @NonNull ImageView badgeImage, @NonNull ImageView closeImage, @NonNull TextView titleText,
      @NonNull LinearLayout bottomBar, @NonNull FrameTextBinding includedPanel,
      @NonNull ConstraintLayout mainLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
      @NonNull MaterialCardView cardView, @NonNull RelativeLayout headerLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView captionText,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView summaryText,
      @NonNull TextView footerText, @NonNull TextInputEditText inputField) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingLayout = loadingLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.includedPanel = includedPanel;
    this.mainLayout = mainLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.captionText = captionText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind always gets the inflated
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvContentListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before searching so the shared exception path can name it. The
      // checks stop at the first null, so a missing badgeImage is reported even if footerText is
      // also missing.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.includedPanel;
      // The include is first found as a plain View and checked for null, and only then handed to
      // FrameTextBinding.bind. Any exception thrown there propagates before refreshLayout is
      // looked up.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      FrameTextBinding binding_includedPanel = FrameTextBinding.bind(includedPanel);

      // No id lookup here: the root itself is mainLayout, since findChildViewById searches only
      // the root's descendants. A root of another type throws ClassCastException here, not the
      // missing-view exception.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      // The SwipeRefreshLayout and the RecyclerView are found independently by id; nothing here
      // checks that one contains the other.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.inputField;
      // The field type is TextInputEditText, so the view with id inputField must be that class or
      // a subclass. A different class fails the assignment with ClassCastException rather than the
      // null check.
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so mainLayout, the root again, sits
      // between binding_includedPanel and refreshLayout. Reordering here without changing the
      // constructor would silently swap fields of the same type.
      return new RvContentListBinding((ConstraintLayout) rootView, backButton, contentLayout,
          emptyStateLayout, loadingLayout, avatarImage, iconImage, thumbnailImage, badgeImage,
          closeImage, titleText, bottomBar, binding_includedPanel, mainLayout, refreshLayout,
          recyclerView, subtitleText, cardView, headerLayout, toolbar, captionText, labelText,
          hintText, summaryText, footerText, inputField);
    }
    // Reached only through a break; id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
