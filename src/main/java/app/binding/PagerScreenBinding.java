/*
 * Wraps an inflated pager screen as a ViewBinding whose public fields give typed access to its
 * header, text input, toolbar and ViewPager2. inflate builds the tree from its layout and hands
 * the root to bind, which looks up eight required children by ID in a fixed order. Any missing
 * child stops the lookup and raises a NullPointerException naming that ID, so no instance is ever
 * built with a null field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class PagerScreenBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given view to ConstraintLayout to fill it.
     */
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final ConstraintLayout container;

    public final EditText input;

    public final ImageView clearButton;

    public final TextView titleText;

    public final RelativeLayout headerLayout;

    public final MaterialToolbar toolbar;

    public final ViewPager2 pager;

    private PagerScreenBinding(ConstraintLayout rootView, ImageView icon,
            ConstraintLayout container, EditText input, ImageView clearButton,
            TextView titleText, RelativeLayout headerLayout, MaterialToolbar toolbar,
            ViewPager2 pager) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.input = input;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root; parent, if given,
        // only supplies its LayoutParams.
        View root = inflater.inflate(R.layout.pager_screen_data, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the exception after the block can name the first missing
        // view.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so only the earliest missing
            // ID is ever reported.
            id = R.id.iv_icon;

            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.container;

            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.et_input;

            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.i_clear;

            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.tv_title;

            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.rl_head;

            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;

            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_pager;

            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root type throws
            // ClassCastException here, after all lookups have passed.
            return new PagerScreenBinding((ConstraintLayout) rootView, icon, container, input,
                    clearButton, titleText, headerLayout, toolbar, pager);
        }
        // Reached only through a break: if iv_icon through tv_title are found but rl_head is
        // absent, id is R.id.rl_head and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
