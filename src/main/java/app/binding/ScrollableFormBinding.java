/*
 * Holds references to twelve views of a scrolling form whose root is a ConstraintLayout. The form
 * has a toolbar, two buttons in a button group, a ScrollView with a content layout, and several
 * TextViews. inflate builds the layout and delegates to bind. bind resolves each view by id in a
 * fixed order and throws on the first one it cannot find. Only the three-argument inflate is
 * offered, so callers always state the parent and attach choice.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ScrollableFormBinding implements ViewBinding {
  /**
  * The binding root view.
  */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayoutCompat buttonGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  private ScrollableFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
      @NonNull LinearLayoutCompat buttonGroup, @NonNull LinearLayout contentLayout,
      @NonNull TextView headerText, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView detailText,
      @NonNull TextView statusText, @NonNull TextView valueText, @NonNull TextView noteText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonGroup = buttonGroup;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.detailText = detailText;
    this.statusText = statusText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets the parent's layout params. Attaching is left to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so a missing view is reported only after the root is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ScrollableFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labelled block carries the current id to the throw below. Only a full set
    // of twelve lookups reaches the return inside it.
    missingId: {
      id = 2131362398;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // This id matches the secondary button id used by EditFormBinding2, and the toolbar id below
      // matches its toolbar id. Code that finds these views by id works the same in both layouts.
      id = 2131362413;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayoutCompat buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = 2131363522;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363689;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131364017;
      // The ScrollView and the content layout are found independently. bind does not check that
      // the content layout sits inside the ScrollView.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364348;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131364394;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364427;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131364430;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364437;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A root of another
      // type throws ClassCastException instead of the missing-view exception.
      return new ScrollableFormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          buttonGroup, contentLayout, headerText, scrollView, toolbar, detailText, statusText,
          valueText, noteText, footerText);
    }
    // Builds the error message from the resource name of the id that caused the break, so the
    // message names a resource rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
