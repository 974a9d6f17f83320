package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * A ViewBinding for the root layout in {@code tab_pager.xml}, i.e.
 * {@code R.layout.tab_pager}.
 * <p>
 * This wrapper gives typed access to {@link #getRoot() its root} and
 * all views under the root {@code View} with an ID.
 *
 * @see #getRoot()
 */
public final class TabPagerBinding2 implements ViewBinding {
    /**
     * The constructor is private, so instances are created only through bind. Each public field is
     * therefore non-null.
     */
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final EditText searchInput;

    public final ImageView backIcon;

    public final ImageView clearIcon;

    public final RelativeLayout headerLayout;

    public final TabLayout tabs;

    public final MaterialToolbar toolbar;

    public final ViewPager2 pager;

    /**
     * @param rootView
     *   The root view of your inflated binding.
     * @param icon
     *   The {@link android.view.View} with {@code id} {@code R.id.tab_icon}
     *   for {@link TabPagerBinding2#icon}.
     * @param searchInput
     *   The {@link android.view.View} with {@code id} {@code R.id.et_input}
     *   for {@link TabPagerBinding2#searchInput}.
     * @param backIcon
     *   The {@link android.view.View} with {@code id} {@code R.id.i_back}
     *   for {@link TabPagerBinding2#backIcon}.
     * @param clearIcon
     *   The {@link android.view.View} with {@code id} {@code R.id.i_clear}
     *   for {@link TabPagerBinding2#clearIcon}.
     * @param headerLayout
     *   The {@link android.view.View} with {@code id} {@code R.id.rl_head}
     *   for {@link TabPagerBinding2#headerLayout}.
     * @param tabs
     *   The {@link android.view.View} with {@code id} {@code R.id.tabs}
     *   for {@link TabPagerBinding2#tabs}.
     * @param toolbar
     *   The {@link android.view.View} with {@code id} {@code R.id.toolbar}
     *   for {@link TabPagerBinding2#toolbar}.
     * @param pager
     *   The {@link android.view.View} with {@code id} {@code R.id.view_pager}
     *   for {@link TabPagerBinding2#pager}.
     */
    private TabPagerBinding2(@NonNull final ConstraintLayout rootView, @NonNull final ImageView icon,
        @NonNull final EditText searchInput, @NonNull final ImageView backIcon,
        @NonNull final ImageView clearIcon, @NonNull final RelativeLayout headerLayout,
        @NonNull final TabLayout tabs, @NonNull final MaterialToolbar toolbar,
        @NonNull final ViewPager2 pager) {
        this.rootView = rootView;
        this.icon = icon;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.headerLayout = headerLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link TabPagerBinding2} from layout {@code R.layout.tab_pager}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @return
     *   A new inflated instance of {@link TabPagerBinding2}.
     */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, no LayoutParams are generated for the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link TabPagerBinding2} from layout {@code R.layout.tab_pager}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @param parent
     *   An optional parent view that will be used to generate the correct LayoutParams
     *   for the real views.
     * @param attachToParent
     *   Whether the inflated views should be attached to {@code parent}.
     * @return
     *   A new inflated instance of {@link TabPagerBinding2}.
     */
    @NonNull
    public static TabPagerBinding2 inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root. Passing true to inflate would return
        // parent, which is not the root bind expects. parent must be non-null when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates an instance of {@link TabPagerBinding2} bound to the given {@code view}.
     *
     * @param view
     *   The view to bind from.
     * @return
     *   A ViewBinding object bound from {@code view}.
     * @throws NullPointerException
     *   Will be thrown if any of the views required by the binding cannot be found.
     */
    @NonNull
    public static TabPagerBinding2 bind(@NonNull final View view) {
        // Views to bind: icon, searchInput, backIcon, clearIcon, headerLayout, tabs, toolbar,
        //                pager
        int id;
        // id always holds the ID currently being looked up, so a break leaves it on the first
        // missing view. Views are checked in declaration order.
        missingId: {
            id = R.id.tab_icon;
            // Only absence is reported with the missing-view message. A view of the wrong type
            // under this ID fails the cast with ClassCastException.
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.i_back;
            ImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.i_clear;
            ImageView clearIcon = ViewBindings.findChildViewById(view, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tabs;
            // The lookup must yield a TabLayout. Any other type with this ID fails here even
            // though it is present.
            TabLayout tabs = ViewBindings.findChildViewById(view, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
            if (pager == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new TabPagerBinding2((ConstraintLayout) view, icon, searchInput, backIcon, clearIcon, headerLayout, tabs, toolbar, pager);
        }
        // The message ends with the full resource name of the first absent ID, e.g.
        // "package:id/tabs".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
