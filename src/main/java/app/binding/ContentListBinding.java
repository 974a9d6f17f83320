/*
 * View binding for a list screen with a ConstraintLayout root: toolbar, tab bar, swipe-refresh
 * list, search input, icons, action buttons and three included sub-layouts. inflate creates the
 * layout and passes its root to bind. bind finds twenty-two children by id in a fixed order and
 * wraps the three included roots in their own binding classes. If any lookup returns null, bind
 * throws an exception naming that id, so a holder exists only when every view was present.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ContentListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton primaryButton;

  public final Button secondaryButton;

  public final MaterialButton tertiaryButton;

  public final ImageButton imageButton;

  public final ConstraintLayout actionsLayout;

  /**
   * Holds the included layout's binding rather than its raw root view, so its children are reached
   * through this field.
   */
  public final CardHeaderBinding2 searchBar;

  public final EditText searchInput;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final ImageView iconClose;

  public final TextView emptyText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout buttonRow;

  public final ActionCardBinding2 panel;

  public final IncludedFooterBinding footer;

  /**
   * Same object as root, taken from rootView rather than looked up by id.
   */
  public final ConstraintLayout bodyLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabs;

  public final ConstraintLayout listContainer;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  public final TextView subtitle;

  public final TextView hint;

  /**
   * Private, so instances come only from bind, after every required view was found.
   */
  private ContentListBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull ImageButton imageButton,
      @NonNull ConstraintLayout actionsLayout, @NonNull CardHeaderBinding2 searchBar,
      @NonNull EditText searchInput, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull ImageView iconClose, @NonNull TextView emptyText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout buttonRow,
      @NonNull ActionCardBinding2 panel, @NonNull IncludedFooterBinding footer,
      @NonNull ConstraintLayout bodyLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout listContainer, @NonNull RecyclerView list,
      @NonNull MaterialToolbar toolbar, @NonNull TextView subtitle, @NonNull TextView hint) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.imageButton = imageButton;
    this.actionsLayout = actionsLayout;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.iconClose = iconClose;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.panel = panel;
    this.footer = footer;
    this.bodyLayout = bodyLayout;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.listContainer = listContainer;
    this.list = list;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so parent only supplies layout params. The view is
    // added afterwards, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view about to be searched. Breaking out of the labeled
    // block therefore leaves id at the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so the declared type sets the cast. A view of another type
      // under this id throws ClassCastException here rather than being reported as missing.
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.button2;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.button4;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.content_actions;
      ConstraintLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.content_search;
      // Looked up as a plain View because the included layout's root is wrapped by its own binding
      // class on the next line.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only once the include's root is known to be non-null, so CardHeaderBinding2.bind
      // never receives null from here.
      CardHeaderBinding2 binding_searchBar = CardHeaderBinding2.bind(searchBar);

      id = R.id.content_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // R.id.constraintLayout is bound as a LinearLayout; the field type must match the view the
      // layout declares under this id, or the lookup's cast fails.
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.main_card;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // Same pattern as the search include: the raw root is found here, and the stored value is
      // the ActionCardBinding2 built from it.
      ActionCardBinding2 binding_panel = ActionCardBinding2.bind(panel);

      id = R.id.included_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer include is wrapped the same way, giving access to its views through
      // IncludedFooterBinding.
      IncludedFooterBinding binding_footer = IncludedFooterBinding.bind(footer);

      // No lookup and no change to id here, because the root itself is reused. A root that is not
      // a ConstraintLayout fails with ClassCastException before the remaining lookups run.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.resultsLayout;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.content_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Several parameters
      // share a type (five ConstraintLayouts, three TextViews, three ImageViews), so a swap would
      // compile and bind the wrong view to a field.
      return new ContentListBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          tertiaryButton, imageButton, actionsLayout, binding_searchBar, searchInput, iconLeft,
          iconRight, iconClose, emptyText, contentLayout, buttonRow, binding_panel, binding_footer,
          bodyLayout, refreshLayout, tabs, listContainer, list, toolbar, subtitle, hint);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
