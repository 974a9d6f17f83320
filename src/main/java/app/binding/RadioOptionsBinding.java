/*
 * Binds the pv_radio_options layout: three radio buttons, a label and an inner ConstraintLayout
 * under a ConstraintLayout root. inflate forwards the inflated root to bind. bind resolves the
 * five children in field order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child looked up by id, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final TextView labelText;

  private RadioOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionsLayout, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioButton radioThree,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout root, not the parent, because attachment is deferred.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pv_radio_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides the error message. If both optionsLayout and radioTwo are absent, the
      // exception names optionsLayout because its check runs first.
      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.radioOne;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioThree;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.optionsLabel;
      // The label field is filled from the id optionsLabel.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so every field of the result is set.
      return new RadioOptionsBinding((ConstraintLayout) rootView, optionsLayout, radioOne, radioTwo,
          radioThree, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
