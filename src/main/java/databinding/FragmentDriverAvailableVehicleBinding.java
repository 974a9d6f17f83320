/*
 * Wraps fragment_driver_available_vehicle in typed fields. inflate creates the tree without a
 * parent, and the constructor looks up eleven child views by id. The message bar is handled
 * differently: it is located by its own id and handed to the nested MessageBar class, which then
 * finds the bar's icon and text inside it. The caller must add getRoot to a container itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of fragment_driver_available_vehicle: the designated account's page for one approved driver, the
 * vehicle groups assigned to it, with the assign, add and more actions and a message bar.
 */
public final class FragmentDriverAvailableVehicleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView countText;
  @NonNull public final TextView statusText;
  @NonNull public final TextView dividerTop;
  @NonNull public final EditText searchInput;
  @NonNull public final ImageView searchIcon;
  @NonNull public final TextView hintText;
  @NonNull public final SwipeRefreshLayout refreshLayout;
  @NonNull public final RecyclerView resultsList;
  @NonNull public final TextView backButton;
  @NonNull public final TextView clearButton;
  @NonNull public final MessageBar includedBar;

  /**
   * All lookups are made once, against this root. The field names do not always match the ids they
   * bind.
   */
  private FragmentDriverAvailableVehicleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar_7f0a096a);
    this.countText = ViewBindings.findChildViewById(rootView, R.id.titleText_7f0a0a18);
    this.statusText = ViewBindings.findChildViewById(rootView, R.id.id_7f0a0a54);
    // dividerTop holds the view with id driver_detail_more.
    this.dividerTop = ViewBindings.findChildViewById(rootView, R.id.driver_detail_more);
    this.searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput_7f0a03fd);
    // searchIcon holds the view with id clearIcon.
    this.searchIcon = ViewBindings.findChildViewById(rootView, R.id.clearIcon);
    this.hintText = ViewBindings.findChildViewById(rootView, R.id.id_7f0a0a63);
    this.refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout_7f0a075f);
    this.resultsList = ViewBindings.findChildViewById(rootView, R.id.recyclerView_7f0a0856);
    // backButton holds the view with id driver_detail_assign, and clearButton holds the one with
    // id driver_detail_add.
    this.backButton = ViewBindings.findChildViewById(rootView, R.id.driver_detail_assign);
    this.clearButton = ViewBindings.findChildViewById(rootView, R.id.driver_detail_add);
    // The bar's root is found under this layout first. MessageBar then searches only beneath that
    // view, so its two ids need to be unique only inside the bar.
    this.includedBar = new MessageBar(ViewBindings.findChildViewById(rootView, R.id.driver_detail_message));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverAvailableVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params on the root element are not resolved against any
    // container, and nothing is attached. The cast needs the root to be a LinearLayout.
    return new FragmentDriverAvailableVehicleBinding((LinearLayout) inflater.inflate(R.layout.fragment_driver_available_vehicle, null, false));
  }

  /** The included message bar: an icon and the message shown for a few seconds. */
  public static final class MessageBar {
    @NonNull public final View root;
    @NonNull public final ImageView icon;
    @NonNull public final TextView messageText;

    /**
     * This constructor is package-private, so this package, including the enclosing binding, can
     * create a MessageBar. Both lookups are scoped to root rather than to the whole page.
     */
    MessageBar(@NonNull View root) {
      this.root = root;
      this.icon = ViewBindings.findChildViewById(root, R.id.iconView_7f0a0575);
      this.messageText = ViewBindings.findChildViewById(root, R.id.descriptionView_7f0a0a3e);
    }
  }
}
