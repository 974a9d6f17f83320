/*
 * Holds typed references to a layout whose root is a LinearLayout and which has twenty required
 * descendants: two buttons, a toolbar, its container, a progress indicator, three inner layouts
 * and text views. Both inflate overloads end in bind, and the one-argument form inflates with no
 * parent. bind checks each id in a fixed sequence and builds the object only when every view is
 * found, so all fields stay non-null for its lifetime. Otherwise it throws a NullPointerException
 * naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class OrderDetailBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind and returned by getRoot; each public field is a descendant
     * of it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayoutCompat toolbarContainer;

    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView noteView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView dateView;

    /**
     * Private and reached only from bind, after all twenty lookups succeed. Parameter order
     * follows the lookup order in bind, not the field declaration order, so a new view must be
     * added at matching positions in both places.
     */
    private OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
            @NonNull Button confirmButton, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView statusView,
            @NonNull TextView amountView, @NonNull TextView dateView,
            @NonNull TextView noteView, @NonNull TextView addressView,
            @NonNull TextView phoneView, @NonNull TextView priceView,
            @NonNull TextView totalView, @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LinearLayout contentLayout, @NonNull RelativeLayout headerLayout,
            @NonNull RelativeLayout footerLayout, @NonNull LinearLayoutCompat toolbarContainer,
            @NonNull TextView labelView, @NonNull TextView hintView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.amountView = amountView;
        this.dateView = dateView;
        this.noteView = noteView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.priceView = priceView;
        this.totalView = totalView;
        this.progressIndicator = progressIndicator;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbarContainer = toolbarContainer;
        this.labelView = labelView;
        this.hintView = hintView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a tree with no parent: without a parent the root's layout attributes are not
     * turned into layout params and nothing is attached, so the caller must place getRoot itself.
     */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here; when attachToParent is true the root is added by addView below. That
        // requires a non-null parent, and the returned binding still wraps the inflated root
        // rather than the parent.
        View root = inflater.inflate(2131558576, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree with the expected ids; the final cast requires the root
     * to be a LinearLayout.
     */
    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this labelled block, skipping the constructor call and
        // reaching the throw with id set to the view that failed.
        missingId: {
            id = 2131362398;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131362462;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131362611;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362612;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362618;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131362619;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            // The checks do not run in ascending id order, since this id is lower than the
            // previous one, and the order decides the report. For example, if both dateView and
            // toolbar were missing, dateView's resource name would be the one shown.
            id = 2131362604;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131363126;
            TextView noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }

            id = 2131363127;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            id = 2131363134;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = 2131363122;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = 2131363136;
            TextView totalView = ViewBindings.findChildViewById(rootView, id);
            if (totalView == null) {
                break missingId;
            }

            // findChildViewById returns the view cast to the declared type. If a view with this id
            // exists but is another class, the failure is a ClassCastException, not the
            // missing-view error.
            id = 2131363390;
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = 2131363432;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363488;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131363540;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363678;
            LinearLayoutCompat toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = 2131364123;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131364128;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty views exist.
            id = 2131364202;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Views of the same type, such as
            // the text views, would still compile if swapped, so their order has to be checked by
            // eye.
            return new OrderDetailBinding((LinearLayout) rootView, cancelButton, confirmButton,
                    titleView, subtitleView, statusView, amountView, dateView, noteView,
                    addressView, phoneView, priceView, totalView, progressIndicator, contentLayout,
                    headerLayout, footerLayout, toolbarContainer, labelView, hintView, toolbar);
        }
        // getResourceName converts the failed id into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown to the caller of bind or inflate; the views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
