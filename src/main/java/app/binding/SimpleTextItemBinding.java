/*
 * Wraps simple_text_item, whose root is itself its only TextView, so bind does no id lookup and
 * stores that one view as both the root and text. inflate creates the root unattached, adds it to
 * the parent when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrevo.ffts.R;

/**
 * Holds the views of R.layout.simple_text_item, a single TextView that is also the root.
 */
public final class SimpleTextItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text;

  private SimpleTextItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout params; attaching happens below.
    View root = inflater.inflate(R.layout.simple_text_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextItemBinding bind(@NonNull View rootView) {
    // The cast is the only check; a root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;
    return new SimpleTextItemBinding(text, text);
  }
}
