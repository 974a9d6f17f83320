/*
 * Binds the future_stuff layout: a LinearLayout root with a toolbar, three buttons, a message, a
 * body layout, a footer and a list. inflate defers attachment and calls bind. bind finds eight
 * children by id in field order and throws with the name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ToolbarFormBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Filled from the id secondaryButton. Its declared type is plain Button, so any Button subclass
   * at that id fits.
   */
  @NonNull
  public final Button helpButton;

  /**
   * Comes from the id infoText.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Comes from the id recyclerView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull Button helpButton, @NonNull TextView messageText,
      @NonNull ConstraintLayout bodyLayout, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView listView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.helpButton = helpButton;
    this.messageText = messageText;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. addView below attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.future_stuff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFormBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // cancelButton is typed AppCompatButton, so the view at that id must be an AppCompatButton
      // or a subclass. Otherwise the assignment throws ClassCastException instead of reaching the
      // null check.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ToolbarFormBinding((LinearLayout) rootView, cancelButton, confirmButton,
          helpButton, messageText, bodyLayout, footerLayout, listView, toolbar);
    }
    // For example, a layout without footerLayout but with every earlier child reports the
    // footerLayout resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
