/*
 * Binds the settings layout's views to typed final fields. Unlike the form and toolbar bindings it
 * offers only bind(), so the caller inflates the layout and passes its root in. bind() looks up
 * forty-three child views by id, in the same order the fields are declared, and returns a binding
 * only when every one is present. Otherwise it throws with the name of the first absent id. The
 * private constructor stores each reference once, and getRoot() returns the ConstraintLayout root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout. bind() casts the passed View to this type only after all
   * children are found.
   */
  private final ConstraintLayout rootView;

  /**
   * Bound from the id header_layout, while groupBody below comes from body_layout. Field and id
   * names differ here, so search the layout for the id when tracing either view.
   */
  public final ConstraintLayout groupHeader;

  public final ConstraintLayout groupBody;

  public final MaterialButton actionButton;

  public final MaterialCardView cardFirst;

  public final MaterialCardView cardSecond;

  public final ConstraintLayout groupLayoutA;

  public final ConstraintLayout groupLayoutB;

  public final ConstraintLayout groupLayoutC;

  /**
   * Typed as MaterialDivider, although the form binding reads the same group_layout_divider id as
   * a plain View. The class each lookup expects comes from the receiving binding's own field type.
   */
  public final MaterialDivider groupLayoutDivider;

  public final ConstraintLayout groupRowLayoutA;

  public final ConstraintLayout groupRowLayoutB;

  public final ImageView iconA;

  public final ImageView iconB;

  public final ImageView iconC;

  public final ImageView iconD;

  public final ImageView iconE;

  public final ImageView iconF;

  /**
   * Typed as ImageButton while the neighbouring icon fields are ImageView. Changing the view's
   * class in the layout requires changing this type too, or bind() throws ClassCastException.
   */
  public final ImageButton iconClose;

  public final ImageView iconG;

  public final ImageView iconH;

  /**
   * Typed as plain View, so only View methods are available through it, as with rowLayoutK.
   */
  public final View iconLeftLine;

  public final ImageView iconRightArrow;

  public final TextView labelRow;

  public final TextView labelRowA;

  public final TextView labelRowB;

  public final TextView labelRowC;

  /**
   * Bound from row_layout_a but typed as TextView, as is rowLayoutB. Despite the layout-style
   * names, both are text views.
   */
  public final TextView rowLayoutA;

  public final TextView rowLayoutB;

  /**
   * Lookups go from row_layout_b straight to row_layout_d. The fields D to M mix ConstraintLayout,
   * ImageView, LinearLayout and View types, so check each declaration before calling type-specific
   * methods.
   */
  public final ConstraintLayout rowLayoutD;

  public final ConstraintLayout rowLayoutE;

  public final ImageView rowLayoutF;

  public final ConstraintLayout rowLayoutG;

  public final ImageView rowLayoutH;

  public final ConstraintLayout rowLayoutI;

  public final LinearLayout rowLayoutJ;

  public final View rowLayoutK;

  public final ConstraintLayout rowLayoutL;

  public final LinearLayout rowLayoutM;

  public final TextView subtitleRowA;

  public final TextView subtitleRowB;

  public final TextView subtitleRowC;

  /**
   * The only editable text field in this binding, typed as TextInputEditText; every other text
   * view here is a plain TextView.
   */
  public final TextInputEditText titleInput;

  public final TextView titleRow;

  /**
   * Private, so it is reachable only from bind(). bind() passes the forty-three children in
   * declaration order after checking each one for null.
   */
  private FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout groupHeader,
      ConstraintLayout groupBody, MaterialButton actionButton, MaterialCardView cardFirst,
      MaterialCardView cardSecond, ConstraintLayout groupLayoutA, ConstraintLayout groupLayoutB,
      ConstraintLayout groupLayoutC, MaterialDivider groupLayoutDivider,
      ConstraintLayout groupRowLayoutA, ConstraintLayout groupRowLayoutB, ImageView iconA,
      ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE, ImageView iconF,
      ImageButton iconClose, ImageView iconG, ImageView iconH, View iconLeftLine,
      ImageView iconRightArrow, TextView labelRow, TextView labelRowA, TextView labelRowB,
      TextView labelRowC, TextView rowLayoutA, TextView rowLayoutB, ConstraintLayout rowLayoutD,
      ConstraintLayout rowLayoutE, ImageView rowLayoutF, ConstraintLayout rowLayoutG,
      ImageView rowLayoutH, ConstraintLayout rowLayoutI, LinearLayout rowLayoutJ, View rowLayoutK,
      ConstraintLayout rowLayoutL, LinearLayout rowLayoutM, TextView subtitleRowA,
      TextView subtitleRowB, TextView subtitleRowC, TextInputEditText titleInput,
      TextView titleRow) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.groupBody = groupBody;
    this.actionButton = actionButton;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.groupLayoutA = groupLayoutA;
    this.groupLayoutB = groupLayoutB;
    this.groupLayoutC = groupLayoutC;
    this.groupLayoutDivider = groupLayoutDivider;
    this.groupRowLayoutA = groupRowLayoutA;
    this.groupRowLayoutB = groupRowLayoutB;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconF = iconF;
    this.iconClose = iconClose;
    this.iconG = iconG;
    this.iconH = iconH;
    this.iconLeftLine = iconLeftLine;
    this.iconRightArrow = iconRightArrow;
    this.labelRow = labelRow;
    this.labelRowA = labelRowA;
    this.labelRowB = labelRowB;
    this.labelRowC = labelRowC;
    this.rowLayoutA = rowLayoutA;
    this.rowLayoutB = rowLayoutB;
    this.rowLayoutD = rowLayoutD;
    this.rowLayoutE = rowLayoutE;
    this.rowLayoutF = rowLayoutF;
    this.rowLayoutG = rowLayoutG;
    this.rowLayoutH = rowLayoutH;
    this.rowLayoutI = rowLayoutI;
    this.rowLayoutJ = rowLayoutJ;
    this.rowLayoutK = rowLayoutK;
    this.rowLayoutL = rowLayoutL;
    this.rowLayoutM = rowLayoutM;
    this.subtitleRowA = subtitleRowA;
    this.subtitleRowB = subtitleRowB;
    this.subtitleRowC = subtitleRowC;
    this.titleInput = titleInput;
    this.titleRow = titleRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller inflates the layout; rootView must be that layout's ConstraintLayout root, since
   * every id is searched beneath it and the root is cast at the end. If several ids are absent,
   * only the first in this order is reported. For example, if icon_c and title_row are both
   * absent, the message names icon_c.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves this block for the error path below. The block ends in a return, so
    // control only passes beyond it through a break.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout groupBody = ViewBindings.findChildViewById(rootView, id);
      if (groupBody == null) {
        break missingId;
      }

      // Typed as MaterialButton, so a plain Button under action_button would fail the assignment
      // with ClassCastException.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Both cards are looked up as MaterialCardView; either one being absent stops bind() before
      // the later lookups run.
      id = R.id.card_first;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.group_layout_a;
      ConstraintLayout groupLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutA == null) {
        break missingId;
      }

      id = R.id.group_layout_b;
      ConstraintLayout groupLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutB == null) {
        break missingId;
      }

      id = R.id.group_layout_c;
      ConstraintLayout groupLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutC == null) {
        break missingId;
      }

      id = R.id.group_layout_divider;
      MaterialDivider groupLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutDivider == null) {
        break missingId;
      }

      id = R.id.group_row_layout_a;
      ConstraintLayout groupRowLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (groupRowLayoutA == null) {
        break missingId;
      }

      id = R.id.group_row_layout_b;
      ConstraintLayout groupRowLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (groupRowLayoutB == null) {
        break missingId;
      }

      // The icon lookups run icon_a through icon_f, then icon_close, then icon_g and icon_h. The
      // order matters only for which id an error names.
      id = R.id.icon_a;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.icon_b;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.icon_c;
      ImageView iconC = ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = R.id.icon_d;
      ImageView iconD = ViewBindings.findChildViewById(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = R.id.icon_e;
      ImageView iconE = ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = R.id.icon_f;
      ImageView iconF = ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageButton iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_g;
      ImageView iconG = ViewBindings.findChildViewById(rootView, id);
      if (iconG == null) {
        break missingId;
      }

      id = R.id.icon_h;
      ImageView iconH = ViewBindings.findChildViewById(rootView, id);
      if (iconH == null) {
        break missingId;
      }

      // iconLeftLine accepts any View, so this lookup can fail only when the id is absent, never
      // on the view's class.
      id = R.id.icon_left_line;
      View iconLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLeftLine == null) {
        break missingId;
      }

      id = R.id.icon_right_arrow;
      ImageView iconRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconRightArrow == null) {
        break missingId;
      }

      id = R.id.label_row;
      TextView labelRow = ViewBindings.findChildViewById(rootView, id);
      if (labelRow == null) {
        break missingId;
      }

      id = R.id.label_row_a;
      TextView labelRowA = ViewBindings.findChildViewById(rootView, id);
      if (labelRowA == null) {
        break missingId;
      }

      id = R.id.label_row_b;
      TextView labelRowB = ViewBindings.findChildViewById(rootView, id);
      if (labelRowB == null) {
        break missingId;
      }

      id = R.id.label_row_c;
      TextView labelRowC = ViewBindings.findChildViewById(rootView, id);
      if (labelRowC == null) {
        break missingId;
      }

      id = R.id.row_layout_a;
      TextView rowLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutA == null) {
        break missingId;
      }

      id = R.id.row_layout_b;
      TextView rowLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutB == null) {
        break missingId;
      }

      id = R.id.row_layout_d;
      ConstraintLayout rowLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutD == null) {
        break missingId;
      }

      id = R.id.row_layout_e;
      ConstraintLayout rowLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutE == null) {
        break missingId;
      }

      id = R.id.row_layout_f;
      ImageView rowLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutF == null) {
        break missingId;
      }

      id = R.id.row_layout_g;
      ConstraintLayout rowLayoutG = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutG == null) {
        break missingId;
      }

      id = R.id.row_layout_h;
      ImageView rowLayoutH = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutH == null) {
        break missingId;
      }

      id = R.id.row_layout_i;
      ConstraintLayout rowLayoutI = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutI == null) {
        break missingId;
      }

      id = R.id.row_layout_j;
      LinearLayout rowLayoutJ = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutJ == null) {
        break missingId;
      }

      // Like iconLeftLine, typed as View, so any class under row_layout_k satisfies the
      // assignment.
      id = R.id.row_layout_k;
      View rowLayoutK = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutK == null) {
        break missingId;
      }

      id = R.id.row_layout_l;
      ConstraintLayout rowLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutL == null) {
        break missingId;
      }

      id = R.id.row_layout_m;
      LinearLayout rowLayoutM = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutM == null) {
        break missingId;
      }

      id = R.id.subtitle_row_a;
      TextView subtitleRowA = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRowA == null) {
        break missingId;
      }

      id = R.id.subtitle_row_b;
      TextView subtitleRowB = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRowB == null) {
        break missingId;
      }

      id = R.id.subtitle_row_c;
      TextView subtitleRowC = ViewBindings.findChildViewById(rootView, id);
      if (subtitleRowC == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.title_row;
      TextView titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Adjacent parameters share types,
      // such as runs of ConstraintLayout and TextView, so a swap still compiles but binds the
      // wrong view to a field.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, groupHeader, groupBody,
          actionButton, cardFirst, cardSecond, groupLayoutA, groupLayoutB, groupLayoutC,
          groupLayoutDivider, groupRowLayoutA, groupRowLayoutB, iconA, iconB, iconC, iconD, iconE,
          iconF, iconClose, iconG, iconH, iconLeftLine, iconRightArrow, labelRow, labelRowA,
          labelRowB, labelRowC, rowLayoutA, rowLayoutB, rowLayoutD, rowLayoutE,
          rowLayoutF, rowLayoutG, rowLayoutH, rowLayoutI, rowLayoutJ, rowLayoutK, rowLayoutL,
          rowLayoutM, subtitleRowA, subtitleRowB, subtitleRowC, titleInput, titleRow);
    }
    // Evaluated only after a break, when id still holds the failed lookup. getResourceName gives
    // its full name, like <package>:id/title_row.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
