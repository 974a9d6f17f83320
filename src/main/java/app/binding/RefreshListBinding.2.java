/*
 * Binds a refreshable list layout rooted in a ConstraintLayout, exposing twelve children: a
 * CheckBox, two ImageViews, four ConstraintLayout panels, a SwipeRefreshLayout, a RecyclerView and
 * three TextViews. inflate builds the tree and forwards its root to bind. bind resolves the
 * children one id at a time and throws with the resource name of the first one that is absent. The
 * instance only stores references, and getRoot returns the root given to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  private RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox selectBox,
      @NonNull ImageView thumbnailImage, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout panelOne, @NonNull ConstraintLayout panelTwo,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. The attach step is done
    // separately and needs parent to be non-null.
    View root = inflater.inflate(2131558581, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, not in id order. panelOne's 2131363659 is checked before
    // panelTwo's 2131363591, and countText's 2131364384 comes last. If both panels were absent,
    // the message would name panelOne's id.
    missingId: {
      id = 2131362498;
      // The explicit cast matches the declared type. If a different widget class sat under this
      // id, the cast would throw ClassCastException instead of the missing-view error.
      CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = 2131363156;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131363188;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363659;
      ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = 2131363591;
      ConstraintLayout panelTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      // This id, the next one and countText's match ListRefreshBinding's. Each bind searches only
      // its own root, so the two layouts stay separate.
      id = 2131363679;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363926;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363955;
      ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363973;
      ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131364458;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364460;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364384;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Only reached when all twelve views exist; the root cast requires a ConstraintLayout.
      return new RefreshListBinding((ConstraintLayout) rootView, selectBox, thumbnailImage,
          iconImage, panelOne, panelTwo, refreshLayout, recyclerView, leftPanel, rightPanel,
          titleText, subtitleText, countText);
    }
    // The int kept in id is turned back into its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
