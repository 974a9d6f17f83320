/*
 * View binding for a layout whose only bound view is its ConstraintLayout root; inflate creates
 * the layout and hands its root to bind, which just wraps it.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

public final class ConstraintBinding implements ViewBinding {
  private final ConstraintLayout root;

  private ConstraintBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params, then adds the
    // view itself. Passing true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, instead of later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintBinding((ConstraintLayout) rootView);
  }
}
