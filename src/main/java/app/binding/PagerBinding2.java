/*
 * Binds the pager layout, whose ConstraintLayout root holds three text views, a tab row, a
 * ViewPager2 and a toolbar. bind finds the children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. inflate only adds the step of inflating and
 * optionally attaching in front of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class PagerBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView footerView;

  /**
   * Set from the root itself, not from a child lookup, so contentLayout and getRoot return the
   * same object.
   */
  public final ConstraintLayout contentLayout;

  public final LinearLayoutCompat tabLayout;

  public final ViewPager2 pager;

  public final MaterialToolbar toolbar;

  private PagerBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView footerView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat tabLayout,
      @NonNull ViewPager2 pager, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, as addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pager_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pager_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.pager_footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // No lookup is done for contentLayout: findChildViewById never matches the root, so the root
      // is cast directly. This step cannot break out of the block, and a root of another type
      // throws ClassCastException here, before tab_layout is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      // tab_layout must be a LinearLayoutCompat; a view of another class under that id fails the
      // generic assignment.
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new PagerBinding2((ConstraintLayout) rootView, titleView, subtitleView, footerView,
          contentLayout, tabLayout, pager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
