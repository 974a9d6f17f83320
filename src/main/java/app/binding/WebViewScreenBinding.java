/*
 * Gives typed access to the views of the web view screen: its buttons, checkbox, panels, list,
 * toolbar, text views and web view. inflate builds the tree from a fixed layout resource and
 * passes the root to bind. bind finds each of fifteen required children by id in a fixed order. It
 * returns a binding holding all of them, or throws naming the first id that found nothing. Every
 * field is final and set once by the private constructor, and the binding configures none of the
 * views it holds.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding for the web view screen layout. */
public final class WebViewScreenBinding implements ViewBinding {
  /**
   * Root of the screen. bind casts the given view to LinearLayout only after all fifteen lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button fields are listed and looked up in the order fourth, first, third, second. The
   * names do not follow lookup order, so match each name to its id block in bind, not to its
   * position.
   */
  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final Button secondButton;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialCheckBox optionCheck;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView statusText;

  /**
   * Only referenced here. No settings, client or content are applied by this binding.
   */
  @NonNull
  public final WebView contentWebView;

  /**
   * Called only from bind with fifteen non-null views plus the root. Each is stored unchanged in
   * its field.
   */
  private WebViewScreenBinding(@NonNull LinearLayout rootView, @NonNull Button fourthButton,
      @NonNull Button firstButton, @NonNull MaterialButton thirdButton,
      @NonNull Button secondButton, @NonNull View dividerView,
      @NonNull MaterialCheckBox optionCheck, @NonNull TextView footnoteText,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayoutCompat buttonBar, @NonNull TextView messageText,
      @NonNull RecyclerView itemList, @NonNull MaterialToolbar toolbar,
      @NonNull TextView statusText, @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.fourthButton = fourthButton;
    this.firstButton = firstButton;
    this.thirdButton = thirdButton;
    this.secondButton = secondButton;
    this.dividerView = dividerView;
    this.optionCheck = optionCheck;
    this.footnoteText = footnoteText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.buttonBar = buttonBar;
    this.messageText = messageText;
    this.itemList = itemList;
    this.toolbar = toolbar;
    this.statusText = statusText;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so the returned binding wraps
   * the screen root, not the parent. A true flag with a null parent makes addView fail.
   */
  @NonNull
  public static WebViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so one call reports at most one missing view even if several
   * are absent.
   */
  @NonNull
  public static WebViewScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = 2131362390;
      // findChildViewById is generic and casts its result to the declared type on assignment. A
      // view of a different class under this id throws ClassCastException rather than counting as
      // missing.
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131362391;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362398;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362413;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362416;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362525;
      MaterialCheckBox optionCheck = ViewBindings.findChildViewById(rootView, id);
      if (optionCheck == null) {
        break missingId;
      }

      id = 2131362779;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = 2131363430;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363432;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131363665;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = 2131363626;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131364000;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364537;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364636;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child was found.
      return new WebViewScreenBinding((LinearLayout) rootView, fourthButton, firstButton,
          thirdButton, secondButton, dividerView, optionCheck, footnoteText, leftPanel,
          rightPanel, buttonBar, messageText, itemList, toolbar, statusText, contentWebView);
    }
    // getResourceName converts the failed numeric id into its package:type/entry name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
