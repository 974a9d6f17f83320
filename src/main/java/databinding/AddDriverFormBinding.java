/*
 * Wraps the add_driver_form layout in typed view fields. inflate builds the FrameLayout root,
 * attaches it to the parent on request, and hands it to the private constructor, which looks up
 * five child views by id once. The fields are final, so a binding stays tied to the single view
 * tree it was created with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of add_driver_form: the designated account's add-driver sheet (driver account number, remark). */
public final class AddDriverFormBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextInputLayout firstGroup;
  @NonNull public final EditText firstInput;
  @NonNull public final EditText secondInput;
  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;

  /**
   * The constructor runs once for each inflated root, so every field points into that one tree;
   * inflating again gives a new binding with new views.
   */
  private AddDriverFormBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.firstGroup = ViewBindings.findChildViewById(rootView, R.id.firstGroup);
    this.firstInput = ViewBindings.findChildViewById(rootView, R.id.firstInput);
    this.secondInput = ViewBindings.findChildViewById(rootView, R.id.secondInput);
    this.primaryButton = ViewBindings.findChildViewById(rootView, R.id.primaryButton);
    this.secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDriverFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent still supplies the root's
    // layout params while adding it stays a separate step. The cast holds only while the layout's
    // root element is a FrameLayout.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.add_driver_form, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return new AddDriverFormBinding(root);
  }
}
