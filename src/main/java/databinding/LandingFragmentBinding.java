/*
 * Wraps the landing_fragment layout, whose root is a DrawerLayout, in typed fields. Both inflate
 * overloads create the tree and pass it to bind. bind makes sixteen lookups in a fixed order. Two
 * of them are includes, and each include is found as a plain View and then wrapped in its own
 * nested binding before the next lookup. Only when every view is present does bind call the
 * private constructor. Otherwise it throws on the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;
import me.relex.circleindicator.CircleIndicator2;

/** The landing page (landing_fragment): the page under a drawer, with the update and toll-plan banners, the picture slides, the notice board, the login and outstanding-toll buttons, the shortcut cards, and the guest drawer. */
public final class LandingFragmentBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This is the same DrawerLayout as rootView, because bind passes the root for both.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout llSoftUpdateRoot;

    @NonNull
    public final Button btnSoftUpdate;

    /**
     * This is a nested binding of an included layout. Its views are reached through this object,
     * not through fields here.
     */
    @NonNull
    public final LayoutLandingToastTimeVaryingTollplanBinding layoutTimeVaryingTollPlan;

    @NonNull
    public final RecyclerView lstDataListPicture;

    @NonNull
    public final CircleIndicator2 indicatorLandingPicture;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final CircleIndicator2 indicator2;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final ImageButton closeButton;

    /**
     * This is a nested binding of the drawer's included header, created by
     * LandingNavHeaderBinding.bind inside bind.
     */
    @NonNull
    public final LandingNavHeaderBinding navHeader;

    /**
     * Only bind calls this constructor, after all sixteen lookups have succeeded. It stores its
     * arguments without checking them.
     */
    private LandingFragmentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout contentFrame, @NonNull ImageButton menuButton, @NonNull LinearLayout llSoftUpdateRoot, @NonNull Button btnSoftUpdate, @NonNull LayoutLandingToastTimeVaryingTollplanBinding layoutTimeVaryingTollPlan, @NonNull RecyclerView lstDataListPicture, @NonNull CircleIndicator2 indicatorLandingPicture, @NonNull ImageView iconTwo, @NonNull ConstraintLayout middlePanel, @NonNull RecyclerView secondList, @NonNull CircleIndicator2 indicator2, @NonNull LinearLayout leftContainer, @NonNull LinearLayout bottomContainer, @NonNull RecyclerView firstList, @NonNull ImageButton closeButton, @NonNull LandingNavHeaderBinding navHeader) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.menuButton = menuButton;
        this.llSoftUpdateRoot = llSoftUpdateRoot;
        this.btnSoftUpdate = btnSoftUpdate;
        this.layoutTimeVaryingTollPlan = layoutTimeVaryingTollPlan;
        this.lstDataListPicture = lstDataListPicture;
        this.indicatorLandingPicture = indicatorLandingPicture;
        this.iconTwo = iconTwo;
        this.middlePanel = middlePanel;
        this.secondList = secondList;
        this.indicator2 = indicator2;
        this.leftContainer = leftContainer;
        this.bottomContainer = bottomContainer;
        this.firstList = firstList;
        this.closeButton = closeButton;
        this.navHeader = navHeader;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root's layout params are not resolved, and the
        // caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params.
        // The view is added below.
        View root = inflater.inflate(R.layout.landing_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was not found.
        int id;
        // A break from this labelled block skips the return and lands on the throw below. Reaching
        // the return means all sixteen views were found.
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.llSoftUpdateRoot;
            LinearLayout llSoftUpdateRoot = ViewBindings.findChildViewById(rootView, id);
            if (llSoftUpdateRoot == null) {
                break missingId;
            }

            id = R.id.btnSoftUpdate;
            Button btnSoftUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnSoftUpdate == null) {
                break missingId;
            }

            id = R.id.layoutTimeVaryingTollPlan;
            // The include is looked up as a generic View, because only its root is needed before
            // it is wrapped.
            View layoutTimeVaryingTollPlanView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeVaryingTollPlanView == null) {
                break missingId;
            }
            // The nested binding is created right here, before the later lookups. Anything that
            // bind call does therefore happens ahead of the remaining checks in this method.
            LayoutLandingToastTimeVaryingTollplanBinding layoutTimeVaryingTollPlan = LayoutLandingToastTimeVaryingTollplanBinding.bind(layoutTimeVaryingTollPlanView);

            id = R.id.lstDataListPicture;
            RecyclerView lstDataListPicture = ViewBindings.findChildViewById(rootView, id);
            if (lstDataListPicture == null) {
                break missingId;
            }

            id = R.id.indicatorLandingPicture;
            CircleIndicator2 indicatorLandingPicture = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLandingPicture == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.middlePanel;
            ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }

            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.indicator2;
            CircleIndicator2 indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.leftContainer;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.navHeader;
            // The header include is found under the drawer root. It is wrapped only after the
            // close button has been found.
            View navHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (navHeaderView == null) {
                break missingId;
            }
            LandingNavHeaderBinding navHeader = LandingNavHeaderBinding.bind(navHeaderView);

            // The root is cast twice, once to fill rootView and once to fill drawerLayout, so the
            // layout's root element must be a DrawerLayout.
            return new LandingFragmentBinding((DrawerLayout) rootView, (DrawerLayout) rootView, contentFrame, menuButton, llSoftUpdateRoot, btnSoftUpdate, layoutTimeVaryingTollPlan, lstDataListPicture, indicatorLandingPicture, iconTwo, middlePanel, secondList, indicator2, leftContainer, bottomContainer, firstList, closeButton, navHeader);
        }
        // For example, if the close button is absent, id is R.id.closeButton, and getResourceName
        // gives a name in the form package:id/closeButton for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
