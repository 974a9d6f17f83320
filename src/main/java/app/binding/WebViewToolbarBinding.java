/*
 * Gives typed access to a layout with a ConstraintLayout root that holds a WebView, a
 * MaterialToolbar, a ClickPreventableTextView, a MaterialCheckBox, several buttons, a divider and
 * a bottom LinearLayout. inflate builds the tree and delegates to bind. bind resolves ten children
 * by id and fails on the first absent one. The root itself is also exposed as contentLayout. All
 * fields are final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.ui.widget.accessibility.ClickPreventableTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class WebViewToolbarBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final Button firstButton;

  @NonNull public final MaterialCheckBox checkBox;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final Button secondButton;

  @NonNull public final MaterialButton materialButton;

  @NonNull public final Button thirdButton;

  @NonNull public final ClickPreventableTextView textView;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull public final View divider;

  @NonNull public final WebView webView;

  private WebViewToolbarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout bottomBar, @NonNull final Button firstButton,
      @NonNull final MaterialCheckBox checkBox, @NonNull final ConstraintLayout contentLayout,
      @NonNull final Button secondButton, @NonNull final MaterialButton materialButton,
      @NonNull final Button thirdButton, @NonNull final ClickPreventableTextView textView,
      @NonNull final MaterialToolbar toolbar, @NonNull final View divider,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.firstButton = firstButton;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.secondButton = secondButton;
    this.materialButton = materialButton;
    this.thirdButton = thirdButton;
    this.textView = textView;
    this.toolbar = toolbar;
    this.divider = divider;
    this.webView = webView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and passed to bind;
    // attaching is done by addView, which needs a non-null parent.
    final View root = inflater.inflate(2131558538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Setting id before every lookup lets the code after the block report the exact view that
      // was missing. If the first two buttons are both absent, only the first one's id appears in
      // the message.
      id = 2131362390;
      final Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362391;
      final Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362398;
      final MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131362413;
      final Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362416;
      // The divider is typed as plain View, so any view type with this id is accepted without a
      // cast failure.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362525;
      final MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast without a lookup, so it is the same object as
      // rootView. The cast runs only after the first six lookups succeed, so a wrong root type is
      // reported as ClassCastException only once those views exist.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131363598;
      final LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The toolbar uses the same numeric id as the toolbars in RecyclerListBinding and
      // SettingsFormBinding4, and thirdButton shares its id with secondButton there.
      id = 2131364202;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364537;
      final ClickPreventableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131364637;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again here. The arguments follow the constructor's field order rather
      // than lookup order, and any new view must keep these two lists aligned.
      return new WebViewToolbarBinding((ConstraintLayout) rootView, bottomBar, firstButton, checkBox,
          contentLayout, secondButton, materialButton, thirdButton, textView, toolbar, divider,
          webView);
    }
    // getResourceName gives the package:type/entry form of the recorded id, and that name becomes
    // the NullPointerException message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
