/*
 * Gives typed access to seven views of the tabs_screen layout under a LinearLayout root. Both
 * inflate overloads end in bind, which checks the ids in a fixed order and throws
 * NullPointerException naming the first one missing. The root is cast only after all seven are
 * found. The binding only holds views; it sets no listeners or adapters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a screen with top controls and tab-based content.
 *
 * <p>It shows a text input, three icons, a toolbar, tabs, and a view pager.</p>
 */
public final class TabsScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Text input of the screen.
     */
    @NonNull
    public final EditText inputField;

    /**
     * First icon.
     */
    @NonNull
    public final ImageView firstIcon;

    /**
     * Second icon.
     */
    @NonNull
    public final ImageView secondIcon;

    /**
     * Third icon.
     */
    @NonNull
    public final ImageView thirdIcon;

    /**
     * Tab navigator.
     */
    @NonNull
    public final TabLayout tabs;

    /**
     * Screen toolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Pager for the tab content.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Only bind calls this, with all seven views non-null, in the same order as the fields.
     */
    private TabsScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull TabLayout tabs,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with a null parent, so the root gets no parent layout parameters and
     * addView is never reached.
     */
    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it after
     * the detached inflate.
     */
    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabs_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids differ from field names. search_input is inputField, and cart_button, map_button and
     * menu_button are firstIcon, secondIcon and thirdIcon. bottom_navigation is tabs, typed as
     * TabLayout.
     */
    @NonNull
    public static TabsScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the exception.
        int id;
        // Every failed check breaks out here with id still set, so the code after the block runs
        // only on failure.
        missingId: {
            id = R.id.search_input;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.cart_button;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.map_button;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.menu_button;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // If bottom_navigation is missing, the four earlier views have already been found, and
            // the block is left with id equal to R.id.bottom_navigation, which the exception then
            // names. toolbar and pager are never checked.
            id = R.id.bottom_navigation;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new TabsScreenBinding((LinearLayout) rootView, inputField, firstIcon,
                    secondIcon, thirdIcon, tabs, toolbar, pager);
        }
        // getResourceName expands the id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
