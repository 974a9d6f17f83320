/*
 * Gives typed access to eighteen children of a ConstraintLayout root, including a text input, a
 * refreshable RecyclerView, a toolbar and an included bar. The inflate overloads inflate the
 * layout resource detached, add it to a parent on request, and pass it to bind. bind checks each
 * child in a fixed sequence and turns the included bar's view into an IncludedBarBinding2 as soon
 * as it is found. The binding is constructed only when all eighteen lookups succeed; the first
 * failure ends the sequence with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.textview.MaterialTextView;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final ImageView backButton;

  /**
   * Holds the included bar as its own binding; its children are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludedBarBinding2 includedBar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  private SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView headerText, @NonNull ImageView backButton,
      @NonNull IncludedBarBinding2 includedBar, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull EditText searchInput, @NonNull ImageView clearButton,
      @NonNull ImageView searchIcon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView emptyText, @NonNull RecyclerView resultsList,
      @NonNull ConstraintLayout filterLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countText,
      @NonNull MaterialToolbar toolbar, @NonNull TextView statusText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.backButton = backButton;
    this.includedBar = includedBar;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.resultsList = resultsList;
    this.filterLayout = filterLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558580, parent, false);
    // addView is reached only when attachToParent is true, and then parent must be non-null;
    // inflation passed false, so bind receives the layout's root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362327;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362395;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362700;
      // Only the binding built from this view is kept, so the lookup uses plain View and accepts
      // any view class under this ID.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so IncludedBarBinding2.bind is only ever given a
      // non-null view.
      IncludedBarBinding2 binding_includedBar = IncludedBarBinding2.bind(includedBar);

      id = 2131362711;
      // Both dividers are plain Views, so their lookups can fail only on absence, never on type.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131362712;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131362813;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363202;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363206;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363679;
      // If this ID is absent, id is left at this value and the exception message carries its
      // resource name, while the eight views already found, including the included bar's binding,
      // are discarded.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363833;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131363926;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = 2131363977;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131363978;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363982;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364128;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364363;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364376;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Several arguments share a type (ImageView, TextView, ConstraintLayout), so swapping two of
      // them still compiles but binds the wrong views; the order must match the constructor's
      // parameters exactly.
      return new SearchBinding((ConstraintLayout) rootView, headerText, backButton,
          binding_includedBar, dividerTop, dividerBottom, searchInput, clearButton, searchIcon,
          refreshLayout, emptyText, resultsList, filterLayout, footerLayout, contentLayout,
          countText, toolbar, statusText, hintText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, giving the exception
    // a readable name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
