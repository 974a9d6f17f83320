/*
 * Binds a list screen: a toolbar, a title, action and cancel buttons, a content container, an
 * included header row and a RecyclerView. Callers use the one-argument inflate for a detached
 * tree, or the three-argument form to take layout params from a parent and optionally attach to
 * it. Both forms end in bind, which resolves each view by ID in a fixed order and throws, naming
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ListPageBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final MaterialButton actionButton;

  public final Button cancelButton;

  public final LinearLayoutCompat contentLayout;

  /**
   * Holds the included header row's nested binding, so callers reach the row's own views through
   * it.
   */
  public final HeaderRowBinding headerBinding;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final TextView titleText;

  private ListPageBinding(ConstraintLayout rootView, MaterialButton actionButton,
      Button cancelButton, LinearLayoutCompat contentLayout, HeaderRowBinding headerBinding,
      RecyclerView recyclerView, MaterialToolbar toolbar, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added at most once, by the explicit addView
    // below.
    View root = inflater.inflate(2131558600, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362398;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362413;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363578;
      // Looked up as a plain View, since HeaderRowBinding.bind takes the included row's root and
      // resolves its typed children itself.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so the header binding is never built from a missing view.
      HeaderRowBinding binding_headerBinding = HeaderRowBinding.bind(headerBinding);

      id = 2131363694;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364394;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Receives the nested header binding in place of the raw header view.
      return new ListPageBinding((ConstraintLayout) rootView, actionButton, cancelButton,
          contentLayout, binding_headerBinding, recyclerView, toolbar, titleText);
    }
    // Reports the ID of the view that failed most recently, which is the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
