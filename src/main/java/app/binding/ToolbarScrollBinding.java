/*
 * Wraps a ConstraintLayout layout with a toolbar, a button and a scroll view, giving callers typed
 * references to seven required children. inflate loads the layout, attaches it to parent only on
 * request, then relies on bind. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView subtitleView;

  /**
   * Bound to the child with id rootLayout. It is not the binding's root, which is the
   * ConstraintLayout returned by getRoot, because findChildViewById never matches rootView itself.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView footerView;

  private ToolbarScrollBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull MaterialButton materialButton, @NonNull TextView subtitleView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.materialButton = materialButton;
    this.subtitleView = subtitleView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than parent, which bind
    // needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScrollBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // titleView and subtitleView come from toollid and toollid2. The check order decides the
      // reported id, so if both toollid2 and footerText are missing, the message names toollid2.
      id = R.id.toollid;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.toollid2;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout. The getResourceName
      // call below turns the integer id into its full resource name for the message.
      return new ToolbarScrollBinding((ConstraintLayout) rootView, titleView, materialButton,
          subtitleView, linearLayoutCompat, scrollView, toolbar, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
