/*
 * Wraps the item_pairing_history layout, whose root is a ConstraintLayout, and exposes thirteen
 * public view fields, one of them the root itself. inflate() creates the tree with parent used for
 * layout parameters, attaches it only if asked, and then the constructor finds each child by id in
 * a single pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;

/** Binding for R.layout.item_pairing_history: a pairing history row (VehiclePairingAdapter): registration mark and status, unfolding to the request, pairing and unpairing dates. */
public final class ItemPairingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a child, because the constructor assigns the root to
   * both fields.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView vrmText;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView pairingDateLabel;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView unpairDateLabel;

  @NonNull
  public final TextView unpairDateText;

  /**
   * Typed as CompoundButton, so the view under check_box may be any CompoundButton subclass, such
   * as a CheckBox.
   */
  @NonNull
  public final CompoundButton checkBox;

  @NonNull
  public final TextView requestDateLabel;

  @NonNull
  public final TextView statusLabel;

  private ItemPairingHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.constraintRoot = rootView;
    this.vrmText = rootView.findViewById(R.id.vrm_text);
    this.statusView = rootView.findViewById(R.id.status_view);
    this.titleView = rootView.findViewById(R.id.title_view);
    this.rowLayout = rootView.findViewById(R.id.row_layout);
    this.descriptionView = rootView.findViewById(R.id.description_view);
    this.pairingDateLabel = rootView.findViewById(R.id.pairing_date_label);
    this.subtitleView = rootView.findViewById(R.id.subtitle_view);
    this.unpairDateLabel = rootView.findViewById(R.id.unpair_date_label);
    this.unpairDateText = rootView.findViewById(R.id.unpair_date_text);
    // findViewById is generic, so a view of the wrong class fails at this assignment with
    // ClassCastException, not at the lookup itself.
    this.checkBox = rootView.findViewById(R.id.check_box);
    this.requestDateLabel = rootView.findViewById(R.id.request_date_label);
    this.statusLabel = rootView.findViewById(R.id.status_label);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pairing_history, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null. When it is
    // false, the caller adds the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a ConstraintLayout, or this cast throws.
    return new ItemPairingHistoryBinding((ConstraintLayout) root);
  }
}
