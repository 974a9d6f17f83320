/*
 * Binds dialog_vehicle_move_to under a FrameLayout root: two image buttons, a count label, a
 * search field, a RecyclerView list and two material buttons. inflate creates the tree and calls
 * bind. Unlike the other bindings, bind runs all seven lookups before checking any of them and
 * reports a missing view without naming it.
 */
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for dialog_vehicle_move_to (VehicleMoveToDialog): the group search, the groups to pick
 * from, their count, back, cancel and the move button.
 */
public final class DialogVehicleMoveToBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView countText;
  /**
   * An EditText, so a subclass such as a material text field still binds.
   */
  @NonNull
  public final EditText etSearch;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final RecyclerView itemList;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton actionButton;

  private DialogVehicleMoveToBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView countText, @NonNull EditText etSearch, @NonNull ImageView clearButton,
      @NonNull RecyclerView itemList, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.countText = countText;
    this.etSearch = etSearch;
    this.clearButton = clearButton;
    this.itemList = itemList;
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleMoveToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params. The add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vehicle_move_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleMoveToBinding bind(@NonNull View rootView) {
    // Each lookup casts to its variable's type at the call, so a wrong view class throws
    // ClassCastException here, before the null check runs.
    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
    TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
    EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
    ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clearButton);
    RecyclerView itemList = ViewBindings.findChildViewById(rootView, R.id.itemList);
    MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    // One combined check means every lookup runs even when an early view is missing.
    if (backButton == null || countText == null || etSearch == null || clearButton == null
        || itemList == null || cancelButton == null || actionButton == null) {
      // The message names the layout, not the missing id, so finding the absent view means
      // checking all seven ids.
      throw new NullPointerException("Missing required view in dialog_vehicle_move_to");
    }
    // Argument order must match the constructor's parameters, which follow the field order.
    return new DialogVehicleMoveToBinding((FrameLayout) rootView, backButton, countText, etSearch,
        clearButton, itemList, cancelButton, actionButton);
  }
}
