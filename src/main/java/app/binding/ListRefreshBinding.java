/*
 * Binds a list screen whose root is a LinearLayoutCompat, exposing nine children including a
 * SwipeRefreshLayout, a RecyclerView and a CheckBox. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each child by id in a fixed order and throws
 * on the first one that is absent. The one-argument inflate is the detached case, with no parent
 * and nothing attached.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox selectAllBox;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout topPanel;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  private ListRefreshBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox selectAllBox,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView listView, @NonNull RelativeLayout topPanel,
      @NonNull RelativeLayout bottomPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.selectAllBox = selectAllBox;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.listView = listView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params. Passing false keeps the
    // addView branch from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the inflater returns the layout root itself
    // rather than parent.
    View root = inflater.inflate(2131558701, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found. For example,
    // it holds 2131363642 when emptyLayout is absent, and that id is resolved to a name below.
    missingId: {
      id = 2131362488;
      CheckBox selectAllBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBox == null) {
        break missingId;
      }

      // refreshLayout, listView and countText share their id numbers with RefreshListBinding's
      // refreshLayout, recyclerView and countText. Lookups never leave this rootView, so each
      // layout resolves its own views.
      id = 2131363679;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363642;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131363926;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131363972;
      RelativeLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = 2131363977;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = 2131364376;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364383;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364384;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Runs only once all nine views are found; the cast requires the root passed to bind to be a
      // LinearLayoutCompat.
      return new ListRefreshBinding((LinearLayoutCompat) rootView, selectAllBox, refreshLayout,
          emptyLayout, listView, topPanel, bottomPanel, titleText, subtitleText, countText);
    }
    // If id is not a known resource, getResourceName itself throws before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
