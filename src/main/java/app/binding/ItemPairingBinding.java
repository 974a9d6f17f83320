/*
 * Holds direct references to the eleven child views of the item_pairing layout under its
 * LinearLayout root, so callers skip repeated lookups. inflate() builds the view tree and attaches
 * it if asked, then the private constructor resolves every child once by id, and getRoot() hands
 * back the same root it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;

/** Binding for R.layout.item_pairing: a fleet vehicle row of the driver's pairing list (VehiclePairingAdapter): its registration mark and class, a check box with its selection mark, and the pair button of an unpaired row. */
public final class ItemPairingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View selectButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final TextView vrmText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView pairingLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Each findViewById call searches the root's whole subtree, and its result is stored exactly as
   * returned, with no check here, so a field's value is null when its id is absent from the
   * layout.
   */
  private ItemPairingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.selectButton = rootView.findViewById(R.id.select_button);
    this.checkBox = rootView.findViewById(R.id.check_box);
    this.selectionIcon = rootView.findViewById(R.id.selection_icon);
    this.vrmText = rootView.findViewById(R.id.vrm_text);
    this.classText = rootView.findViewById(R.id.class_text);
    this.pairingLabel = rootView.findViewById(R.id.pairing_label);
    this.statusLabel = rootView.findViewById(R.id.status_label);
    this.extraLabel = rootView.findViewById(R.id.extra_label);
    this.detailLabel = rootView.findViewById(R.id.detail_label);
    this.actionsLayout = rootView.findViewById(R.id.actions_layout);
    this.actionButton = rootView.findViewById(R.id.action_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply the root's LayoutParams, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_pairing, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout, and any other root type throws
    // ClassCastException here.
    return new ItemPairingBinding((LinearLayout) root);
  }
}
