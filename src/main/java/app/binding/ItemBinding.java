/*
 * Gives typed access to the views of one item_list row, whose root is a FrameLayout. inflate
 * builds the row and calls bind. bind finds the divider and four text views by id in order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes them to
 * the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared only as View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * The title, subtitle and value fields come from the ids itemTitleText, itemSubtitleText and
   * itemValueText, which differ from the field names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  private ItemBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must also be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.itemValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Because the cast comes after all lookups, a root that is not a FrameLayout still passes
      // the id checks and fails here with ClassCastException.
      return new ItemBinding((FrameLayout) rootView, dividerView, titleText, subtitleText,
          valueText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
