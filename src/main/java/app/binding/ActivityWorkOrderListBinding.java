/*
 * Inflates the work order list layout, or binds an existing instance of it, and exposes its
 * toolbar, primary button, header and status texts, an empty-state message, and a swipe-to-refresh
 * container holding a list. inflate always routes the new tree through bind. bind resolves eight
 * child IDs in a fixed order and throws with the name of the first one that is absent. getRoot
 * returns the view bind received, cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityWorkOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionPrimary;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * refreshContainer and refreshList are separate fields; bind finds each from rootView by its own
   * ID rather than reading the list out of the container.
   */
  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final RecyclerView refreshList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvHeaderStatus;

  private ActivityWorkOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionPrimary, @NonNull TextView actionHeader,
      @NonNull ConstraintLayout contentLayout, @NonNull SwipeRefreshLayout refreshContainer,
      @NonNull RecyclerView refreshList, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmptyMessage, @NonNull TextView tvHeaderStatus) {
    this.rootView = rootView;
    this.actionPrimary = actionPrimary;
    this.actionHeader = actionHeader;
    this.contentLayout = contentLayout;
    this.refreshContainer = refreshContainer;
    this.refreshList = refreshList;
    this.toolbar = toolbar;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvHeaderStatus = tvHeaderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes layout parameters, so the returned view is the layout
    // root. It is added to parent afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // actionPrimary is found by the btn_primary ID, while actionHeader below uses action_header.
      // The ID here, not the field name, is what the layout must contain.
      id = R.id.btn_primary;
      MaterialButton actionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimary == null) {
        break missingId;
      }

      id = R.id.action_header;
      TextView actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // contentLayout must be a child with its own ID, unlike the root, which is only cast at the
      // end. A view of another class under content_layout fails with ClassCastException at this
      // assignment.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      RecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_header_status;
      TextView tvHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStatus == null) {
        break missingId;
      }

      // This runs only when all eight views exist; the root cast then throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityWorkOrderListBinding((ConstraintLayout) rootView, actionPrimary, actionHeader,
          contentLayout, refreshContainer, refreshList, toolbar, tvEmptyMessage, tvHeaderStatus);
    }
    // For example, with tv_empty_message absent, id holds its ID here, the message names it, and
    // tv_header_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
