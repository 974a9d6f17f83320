/*
 * Gives typed fields for the views of the activity_list layout so callers reach them without
 * repeated id lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id and wraps the progress section view in a FrameTextBinding. It then passes
 * everything to the private constructor, and a missing child instead ends in an exception naming
 * its id. The root doubles as contentPanel, so getRoot and contentPanel return one
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object rather than a View: bind passes the view found under R.id.progressSection to
   * FrameTextBinding.bind and stores only the result.
   */
  @NonNull
  public final FrameTextBinding progressSection;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from R.id.listStatusText, not from an id named statusText.
   */
  @NonNull
  public final TextView statusText;

  private ActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameTextBinding progressSection, @NonNull ConstraintLayout contentPanel,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView itemList,
      @NonNull LinearLayout emptyPanel, @NonNull MaterialToolbar toolbar,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.progressSection = progressSection;
    this.contentPanel = contentPanel;
    this.refreshLayout = refreshLayout;
    this.itemList = itemList;
    this.emptyPanel = emptyPanel;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false lets it derive layout params from parent
    // without adding the view. The explicit addView below does the adding, so bind always receives
    // the layout's own root rather than parent. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the view that was absent. Lookups run in a fixed order, so when several are missing
    // only the earliest is reported.
    missingId: {
      id = R.id.progressSection;
      View progressSection = ViewBindings.findChildViewById(rootView, id);
      if (progressSection == null) {
        break missingId;
      }
      FrameTextBinding binding_progressSection = FrameTextBinding.bind(progressSection);

      // The content panel is the root view itself.
      ConstraintLayout contentPanel = (ConstraintLayout) rootView;

      // rootView has already been cast to ConstraintLayout for contentPanel, so a root of another
      // type throws ClassCastException before the remaining ids are checked.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.emptyPanel;
      LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.listStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ActivityListBinding((ConstraintLayout) rootView, binding_progressSection, contentPanel,
          refreshLayout, itemList, emptyPanel, toolbar, statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
