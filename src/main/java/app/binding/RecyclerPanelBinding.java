/*
 * Binds a list panel whose LinearLayout root holds a retry button, a list container, a
 * swipe-refresh layout, a RecyclerView, and empty and error texts. The one-argument inflate
 * creates a detached tree, and the three-argument one may attach it. Both end in bind, which
 * returns a binding only when all six views are found and otherwise throws, naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView errorText;

  private RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton retryButton,
      @NonNull LinearLayout listContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root's layout params then come from the layout
    // alone, and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but never attached by the inflater itself. Attachment happens
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(2131558528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if listContainer is missing,
    // id is 2131363658 at the break, and the exception names that resource.
    missingId: {
      id = 2131362319;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131363658;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131363618;
      // Looked up after listContainer even though its ID is smaller. When several views are
      // absent, the order of checks alone decides which one is reported.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363996;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364285;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131364376;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The fields are set once here and never change
      // afterward.
      return new RecyclerPanelBinding((LinearLayout) rootView, retryButton, listContainer,
          refreshLayout, recyclerView, emptyText, errorText);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
