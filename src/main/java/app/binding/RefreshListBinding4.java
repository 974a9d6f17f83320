/*
 * Binds a refreshable list screen whose LinearLayout root holds an ImageButton, a MaterialButton,
 * a MaterialCardView, a LinearLayout, an included layout, a SwipeRefreshLayout, two RecyclerViews,
 * a MaterialToolbar and two Buttons. inflate creates the tree and passes it to bind. bind resolves
 * each child by id in a fixed order. The included layout is the one child not stored as a raw
 * view: bind wraps it in its own FrameTextBinding, so callers reach the included views through
 * that nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialCardView materialCard;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * This field holds the nested binding for the included layout, not the included root view
     * itself.
     */
    @NonNull
    public final FrameTextBinding includedLayout;

    @NonNull
    public final SwipeRefreshLayout llSwipeRefreshLayout;

    @NonNull
    public final RecyclerView lstDataList;

    @NonNull
    public final RecyclerView recyclerViewSecond;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * The constructor is private, so every instance comes from bind with all eleven fields set,
     * including the nested binding.
     */
    private RefreshListBinding4(@NonNull LinearLayout root,
            @NonNull ImageButton imageButton, @NonNull MaterialButton materialButton,
            @NonNull MaterialCardView materialCard, @NonNull LinearLayout linearContainer,
            @NonNull FrameTextBinding includedLayout, @NonNull SwipeRefreshLayout llSwipeRefreshLayout,
            @NonNull RecyclerView lstDataList, @NonNull RecyclerView recyclerViewSecond,
            @NonNull MaterialToolbar toolbar, @NonNull Button firstButton,
            @NonNull Button secondButton) {
        this.root = root;
        this.imageButton = imageButton;
        this.materialButton = materialButton;
        this.materialCard = materialCard;
        this.linearContainer = linearContainer;
        this.includedLayout = includedLayout;
        this.llSwipeRefreshLayout = llSwipeRefreshLayout;
        this.lstDataList = lstDataList;
        this.recyclerViewSecond = recyclerViewSecond;
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is added to it just when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(2131558630, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break reports the first absent child, and
        // the ones after it are left unsearched.
        missingId: {
            id = 2131362381;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = 2131362397;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = 2131363544;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) {
                break missingId;
            }

            id = 2131363545;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            // The included layout is found as a plain View because its type is not needed here;
            // only its presence is checked before it is wrapped.
            id = 2131363550;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // FrameTextBinding.bind runs on the included root before the remaining lookups, so any
            // failure inside it happens before the SwipeRefreshLayout and the later children are
            // searched.
            FrameTextBinding binding_includedLayout = FrameTextBinding.bind(includedLayout);

            // id is reassigned after the nested bind, so a later miss reports this later id and
            // not the included layout's.
            id = 2131363619;
            SwipeRefreshLayout llSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSwipeRefreshLayout == null) {
                break missingId;
            }

            id = 2131363694;
            RecyclerView lstDataList = ViewBindings.findChildViewById(rootView, id);
            if (lstDataList == null) {
                break missingId;
            }

            id = 2131363705;
            RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSecond == null) {
                break missingId;
            }

            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131364250;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131364380;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. The nested binding is passed in
            // place of the raw included view.
            return new RefreshListBinding4((LinearLayout) rootView, imageButton, materialButton,
                    materialCard, linearContainer, binding_includedLayout, llSwipeRefreshLayout,
                    lstDataList, recyclerViewSecond, toolbar, firstButton, secondButton);
        }
        // The failing id is converted to its resource name and thrown as a NullPointerException,
        // so a layout missing a required view fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
