package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/**
 * View binding of vehicle_group_sheet: the sheet in which the designated account ticks the vehicle groups to
 * assign to a driver (close image, the method link, and the search, list, count and confirm of its status panel).
 */
public final class ImageCardBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView image;
  @NonNull public final TextView badge;
  @NonNull public final StatusPanel status;

  private ImageCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.image = ViewBindings.findChildViewById(rootView, R.id.left_image);
    this.badge = ViewBindings.findChildViewById(rootView, R.id.descriptionView_7f0a0a3e);
    this.status = new StatusPanel(ViewBindings.findChildViewById(rootView, R.id.status_include));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_group_sheet, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ImageCardBinding((FrameLayout) root);
  }

  /** The included panel: search field, the groups, the count line and the confirm button. */
  public static final class StatusPanel {
    @NonNull public final View root;
    @NonNull public final EditText etSearch;
    @NonNull public final RecyclerView rvGroups;
    @NonNull public final TextView tvSelectedCount;
    @NonNull public final TextView btnConfirm;

    StatusPanel(@NonNull View root) {
      this.root = root;
      this.etSearch = ViewBindings.findChildViewById(root, R.id.searchInput_7f0a03fd);
      this.rvGroups = ViewBindings.findChildViewById(root, R.id.recyclerView_7f0a0856);
      this.tvSelectedCount = ViewBindings.findChildViewById(root, R.id.titleText_7f0a0a18);
      this.btnConfirm = ViewBindings.findChildViewById(root, R.id.actionButton_7f0a0216);
    }
  }
}
