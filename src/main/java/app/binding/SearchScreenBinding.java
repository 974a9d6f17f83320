/*
 * Binds a search screen rooted in a ConstraintLayout. It holds a back button, a text input with
 * clear, search and mic icons, a swipe-refresh layout, a RecyclerView, header, footer, empty and
 * error layouts, a toolbar and four texts. Both inflate overloads end in bind, which looks up all
 * seventeen child views in a fixed order. bind either returns a binding holding them or throws for
 * the first one missing. Every field is final and set once, so the binding stays tied to the one
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class SearchScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whereas the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * All seventeen views are assigned by position. Several arguments share a type (five TextViews
   * across titleText to statusText, three ImageViews, two ConstraintLayouts and two
   * RelativeLayouts), so a swapped pair would compile and bind the wrong views.
   */
  private SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull EditText searchInput, @NonNull ImageView clearIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView micIcon, @NonNull LinearLayoutCompat contentLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout errorLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull RelativeLayout emptyLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.micIcon = micIcon;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.errorLayout = errorLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is left detached and its layout params come from
    // the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params. It is added to the parent below
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(2131558703, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was
    // missing. For example, if micIcon is absent, id is 2131363212 when the exception is built.
    missingId: {
      id = 2131362343;
      // findChildViewById searches the root's descendants, so the root itself is never matched for
      // any of these IDs.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362813;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363206;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363211;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363212;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131363667;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363679;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363926;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363952;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = 2131363977;
      // headerLayout and footerLayout share the ConstraintLayout type, so only their IDs keep the
      // two fields from being mixed up.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363978;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363983;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364446;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364451;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Looked up after subtitleText even though its ID is smaller. Only the order of these
      // checks, not the ID values, decides which missing view the exception names.
      id = 2131364376;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131364436;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown instead
      // of the missing-view exception.
      return new SearchScreenBinding((ConstraintLayout) rootView, backButton, searchInput,
          clearIcon, searchIcon, micIcon, contentLayout, refreshLayout, recyclerView, errorLayout,
          headerLayout, footerLayout, emptyLayout, toolbar, titleText, subtitleText, countText,
          statusText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
