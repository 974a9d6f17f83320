/*
 * Gives typed access to nine children of a ConstraintLayout root, among them an EditText, several
 * ImageViews, a TabLayout, a toolbar and a ViewPager2. Both inflate overloads inflate the layout
 * resource detached, add it to a parent only on request, and call bind. bind checks the nine
 * children in a fixed order and calls the private constructor only after all of them are found, so
 * callers never see a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private TabsPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText searchField, @NonNull ImageView clearButton, @NonNull ImageView searchIcon,
      @NonNull ImageView filterIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchField = searchField;
    this.clearButton = clearButton;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362459;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362813;
      // Typed as EditText, so a view of an unrelated class with this ID throws ClassCastException
      // at the assignment rather than breaking out.
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131363197;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363202;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131363206;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = 2131363978;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364137;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364631;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Three ImageView arguments sit next to each other after the EditText, so swapping two still
      // compiles but binds the wrong views; keep the order matching the constructor.
      return new TabsPagerBinding((ConstraintLayout) rootView, backButton, searchField, clearButton,
          searchIcon, filterIcon, contentLayout, tabLayout, toolbar, viewPager);
    }
    // Reached only through a break, when id holds the value of the first child not found; for
    // instance, a missing viewPager leaves the last value set and discards the eight views already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
