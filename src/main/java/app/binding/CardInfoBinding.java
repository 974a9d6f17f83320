/*
 * Binds card_info: two text views and two buttons under a LinearLayout root. inflate adds the view
 * to the parent only on request and then calls bind. bind finds each view in a fixed order and
 * throws on the first id absent from the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.card_info: a title, a note and two buttons.
 */
public final class CardInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final TextView noteText;

  /**
   * Looked up as a MaterialButton, so a plain Button under card_info_action fails the cast in
   * bind.
   */
  public final MaterialButton actionButton;

  /**
   * Typed as a plain Button, so any Button subclass under card_info_button is accepted.
   */
  public final Button button;

  private CardInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView noteText, @NonNull MaterialButton actionButton, @NonNull Button button) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.noteText = noteText;
    this.actionButton = actionButton;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before testing, so the throw after the block names the exact view that
    // was missing, for example card_info_note when only the title was found.
    missingId: {
      id = R.id.card_info_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_info_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.card_info_action;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_info_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException.
      return new CardInfoBinding((LinearLayout) rootView, titleText, noteText, actionButton, button);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
