/*
 * Inflates the equipment list screen layout, or binds an existing instance of it, and exposes its
 * buttons, filter row, list, scroll area and status text as typed fields. inflate builds the view
 * tree and always passes it through bind. bind resolves each child ID in a fixed order and throws
 * on the first one it cannot find. The root view is held twice: as the private rootView returned
 * by getRoot, and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityEquipmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton controls1;

  @NonNull
  public final ImageButton controls2;

  @NonNull
  public final MaterialButton controls3;

  @NonNull
  public final MaterialButton controls4;

  @NonNull
  public final LinearLayout pillRow;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final ScrollView secondaryScroll;

  @NonNull
  public final TextView statusMessage;

  private ActivityEquipmentListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MaterialButton controls1, @NonNull ImageButton controls2,
      @NonNull MaterialButton controls3, @NonNull MaterialButton controls4,
      @NonNull LinearLayout pillRow, @NonNull RecyclerView primaryList,
      @NonNull ScrollView secondaryScroll, @NonNull TextView statusMessage) {
    this.rootView = rootView;
    this.container = container;
    this.controls1 = controls1;
    this.controls2 = controls2;
    this.controls3 = controls3;
    this.controls4 = controls4;
    this.pillRow = pillRow;
    this.primaryList = primaryList;
    this.secondaryScroll = secondaryScroll;
    this.statusMessage = statusMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent without adding the view. Attaching is then done explicitly below, so bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_equipment_list, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // container is not looked up: it is rootView itself cast to FrameLayout, so a root of
      // another type throws ClassCastException before any child lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.btn_add_equipment;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID.
      // Each null jumps straight to the error path with id still set, so a missing btn_filter, for
      // example, is reported even if later views are also absent.
      MaterialButton controls1 = ViewBindings.findChildViewById(rootView, id);
      if (controls1 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton controls2 = ViewBindings.findChildViewById(rootView, id);
      if (controls2 == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      MaterialButton controls3 = ViewBindings.findChildViewById(rootView, id);
      if (controls3 == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton controls4 = ViewBindings.findChildViewById(rootView, id);
      if (controls4 == null) {
        break missingId;
      }

      id = R.id.filter_pill;
      LinearLayout pillRow = ViewBindings.findChildViewById(rootView, id);
      if (pillRow == null) {
        break missingId;
      }

      id = R.id.recycler_equipment;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView secondaryScroll = ViewBindings.findChildViewById(rootView, id);
      if (secondaryScroll == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      return new ActivityEquipmentListBinding((FrameLayout) rootView, container, controls1, controls2,
          controls3, controls4, pillRow, primaryList, secondaryScroll, statusMessage);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, giving a
    // readable message for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
