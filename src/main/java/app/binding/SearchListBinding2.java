/*
 * Provides typed access to a layout rooted at a LinearLayoutCompat that holds a MaterialCardView,
 * an EditText, an ImageView, two TextViews, a RelativeLayout, a MaterialToolbar, a
 * SwipeRefreshLayout and a RecyclerView. Callers use either inflate overload, which inflates the
 * layout and passes the result to bind, or call bind on a view they inflated themselves. bind
 * looks up the nine children in a fixed order and throws on the first one missing, so a returned
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Parameters follow lookup order, not field order; resultCount and emptyText are both TextViews
   * in different positions, so swapping them at the call in bind would compile but cross the
   * fields.
   */
  private SearchListBinding2(@NonNull LinearLayoutCompat root,
      @NonNull MaterialCardView searchCard, @NonNull EditText searchInput,
      @NonNull TextView resultCount, @NonNull ImageView clearIcon,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView resultList, @NonNull MaterialToolbar toolbar,
      @NonNull TextView emptyText) {
    this.root = root;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.resultCount = resultCount;
    this.clearIcon = clearIcon;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.resultList = resultList;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated view itself; the parent, if any, only
    // supplies layout params, and attaching is done explicitly next.
    View root = inflater.inflate(2131558707, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Leaving this block early means a required child view is missing.
    missingId: {
      id = 2131362534;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = 2131362813;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363014;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = 2131363206;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363679;
      // The SwipeRefreshLayout and the RecyclerView are looked up separately by their own ids,
      // each against rootView, so bind does not check how they are nested.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131363963;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131364004;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131364202;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364376;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast requires the root to be a LinearLayoutCompat and
      // throws ClassCastException otherwise.
      return new SearchListBinding2((LinearLayoutCompat) rootView, searchCard, searchInput,
          resultCount, clearIcon, refreshLayout, contentLayout, resultList, toolbar, emptyText);
    }
    // getResourceName converts the numeric id to a readable resource name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
