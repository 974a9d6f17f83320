/*
 * Holds references to twelve views of a list screen whose root is a ConstraintLayout. They are a
 * check box, two image views, four ConstraintLayout panels, a SwipeRefreshLayout, a RecyclerView
 * and three TextViews. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every view by id in a fixed order and constructs the binding only if all twelve exist;
 * otherwise it throws naming the first id that was not found. The fields are final, so a binding
 * instance always refers to the views found at bind time.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FragmentListBinding implements ViewBinding {
  /**
  * The binding root view.
  */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout footerPanel;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout bottomPanel,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout headerPanel, @NonNull ConstraintLayout footerPanel,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params during inflation. Attaching
    // happens separately below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the optional addView, a bind failure leaves the root already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the view that was not found. Returning from inside the block skips the throw below.
    missingId: {
      id = 2131362498;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131363156;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131363188;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131363659;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131363677;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131363679;
      // The refresh layout and the recycler view are checked only for presence. bind does not
      // check that one is nested inside the other.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363926;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363972;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = 2131363973;
      ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = 2131364376;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364460;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364461;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all twelve lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new FragmentListBinding((ConstraintLayout) rootView, checkBox, leadingIcon,
          trailingIcon, topPanel, bottomPanel, refreshLayout, recyclerView, headerPanel, footerPanel,
          titleText, subtitleText, emptyText);
    }
    // Reached only by a break. The message gives the resource name of the first id in lookup order
    // that was not found, not every missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
