/*
 * Wraps a linear-layout row made of a count text, a RecyclerView and an empty-state view. bind
 * looks up all three children, throws if any is absent, and stores them, wrapping the empty-state
 * view in its own ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/**
 * Binding for the row included in toolbar_header (include_row): the list's count, the list and
 * its empty state.
 */
public final class IncludeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView countText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ViewBinding emptyState;

  private IncludeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull RecyclerView recyclerView, @NonNull View emptyState) {
    this.rootView = rootView;
    this.countText = countText;
    this.recyclerView = recyclerView;
    // ViewBinding has one abstract method, getRoot, so this lambda makes a binding whose root is
    // the plain empty-state view.
    this.emptyState = () -> emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowBinding bind(@NonNull View rootView) {
    TextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    View emptyState = ViewBindings.findChildViewById(rootView, R.id.emptyState);
    // All three lookups run before this check, so the message does not say which view was missing.
    if (countText == null || recyclerView == null || emptyState == null) {
      throw new NullPointerException("Missing required view in include_row");
    }
    return new IncludeRowBinding((LinearLayout) rootView, countText, recyclerView, emptyState);
  }
}
