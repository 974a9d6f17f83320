/*
 * Gives typed access to the views of refresh_list5 under a LinearLayout root. Only the inflate
 * methods create an instance. They inflate the layout detached, add it to the parent if asked, and
 * pass the cast root to the private constructor. The constructor looks each child up by id itself,
 * with no separate bind step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** View binding of refresh_list5: a checkable list with its count, select-all box and approve/reject panel. */
public final class RefreshListBinding5 implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final CheckBox selectBox;
  @NonNull public final LinearLayout leftPanel;
  @NonNull public final TextView countText;
  @NonNull public final Button panelOne;
  @NonNull public final Button panelTwo;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  /**
   * findChildViewById searches only the views below rootView, so each id must sit inside this
   * inflated layout, not elsewhere in the parent.
   */
  private RefreshListBinding5(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    this.selectBox = ViewBindings.findChildViewById(rootView, R.id.selectBox);
    this.leftPanel = ViewBindings.findChildViewById(rootView, R.id.leftPanel);
    this.countText = ViewBindings.findChildViewById(rootView, R.id.countText);
    this.panelOne = ViewBindings.findChildViewById(rootView, R.id.panelOne);
    this.panelTwo = ViewBindings.findChildViewById(rootView, R.id.panelTwo);
    this.refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root the layout's own root.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.refresh_list5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This cast throws ClassCastException if refresh_list5 has a root of another type.
    return new RefreshListBinding5((LinearLayout) root);
  }
}
