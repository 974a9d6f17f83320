/*
 * Wraps an already inflated card view and exposes its main button, secondary button, icon, card
 * and description text as typed fields. bind looks up each child by resource ID in a fixed order
 * and stops at the first one that is absent, throwing with that ID's resource name. Otherwise it
 * returns an instance whose getRoot gives back the view it was passed, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ImageView iconAction;

  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final TextView textDesc;

  private ActionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull MaterialButton buttonSecondary,
      @NonNull ImageView iconAction, @NonNull MaterialCardView menuCard,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonSecondary = buttonSecondary;
    this.iconAction = iconAction;
    this.menuCard = menuCard;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable always holds the ID being looked up, so after a break it names the first
    // missing view. For example, if button_action is found but button_secondary is not, the
    // message ends with the resource name of button_secondary and no later lookups run.
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.icon_action;
      ImageView iconAction = ViewBindings.findChildViewById(rootView, id);
      if (iconAction == null) {
        break missingId;
      }

      id = R.id.menu_card;
      MaterialCardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.text_menu_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a root of
      // another type fails here with a ClassCastException rather than with the missing-view error.
      return new ActionCardBinding((ConstraintLayout) rootView, buttonAction, buttonSecondary,
          iconAction, menuCard, textDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
