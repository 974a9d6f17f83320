package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A ViewBinding for the root layout in {@code toolbar_items.xml}, i.e.
 * {@code R.layout.toolbar_items}.
 * <p>
 * This wrapper gives typed access to {@link #getRoot() its root} and
 * all views under the root {@code View} with an ID.
 *
 * @see #getRoot()
 */
public final class ToolbarItemsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final Button actionButton;

    /**
     * The four row fields hold nested bindings rather than views, each built from an included
     * layout's root.
     */
    public final ListItemCardBinding firstRow;

    public final ItemFrameCardBinding secondRow;

    public final ItemFrameCardAltBinding thirdRow;

    public final CardItemBinding7 fourthRow;

    public final MaterialToolbar toolbar;

    public final TextView footerText;

    public final TextView statusText;

    /**
     * @param rootView
     *   The root view of your inflated binding.
     * @param titleText
     *   The {@link android.view.View} with {@code id} {@code R.id.tv_header}
     *   for {@link ToolbarItemsBinding#titleText}.
     * @param actionButton
     *   The {@link android.view.View} with {@code id} {@code R.id.btn_play}
     *   for {@link ToolbarItemsBinding#actionButton}.
     * @param firstRow
     *   The binding of the view with {@code id} {@code R.id.first_row}
     *   for {@link ToolbarItemsBinding#firstRow}.
     * @param secondRow
     *   The binding of the view with {@code id} {@code R.id.second_row}
     *   for {@link ToolbarItemsBinding#secondRow}.
     * @param thirdRow
     *   The binding of the view with {@code id} {@code R.id.third_row}
     *   for {@link ToolbarItemsBinding#thirdRow}.
     * @param fourthRow
     *   The binding of the view with {@code id} {@code R.id.fourth_row}
     *   for {@link ToolbarItemsBinding#fourthRow}.
     * @param toolbar
     *   The {@link android.view.View} with {@code id} {@code R.id.toolbar}
     *   for {@link ToolbarItemsBinding#toolbar}.
     * @param footerText
     *   The {@link android.view.View} with {@code id} {@code R.id.tv_footer}
     *   for {@link ToolbarItemsBinding#footerText}.
     * @param statusText
     *   The {@link android.view.View} with {@code id} {@code R.id.tv_status}
     *   for {@link ToolbarItemsBinding#statusText}.
     */
    private ToolbarItemsBinding(@NonNull final LinearLayout rootView,
        @NonNull final TextView titleText, @NonNull final Button actionButton,
        @NonNull final ListItemCardBinding firstRow, @NonNull final ItemFrameCardBinding secondRow,
        @NonNull final ItemFrameCardAltBinding thirdRow, @NonNull final CardItemBinding7 fourthRow,
        @NonNull final MaterialToolbar toolbar, @NonNull final TextView footerText,
        @NonNull final TextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ToolbarItemsBinding} from layout {@code R.layout.toolbar_items}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @return
     *   A new inflated instance of {@link ToolbarItemsBinding}.
     */
    @NonNull
    public static ToolbarItemsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passing no parent means the root's layout_* attributes produce no LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ToolbarItemsBinding} from layout {@code R.layout.toolbar_items}.
     *
     * @param inflater
     *   The LayoutInflater used to inflate the binding layout.
     * @param parent
     *   An optional parent view that will be used to generate the correct LayoutParams
     *   for the real views.
     * @param attachToParent
     *   Whether the inflated views should be attached to {@code parent}.
     * @return
     *   A new inflated instance of {@link ToolbarItemsBinding}.
     */
    @NonNull
    public static ToolbarItemsBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates unattached so the result is the layout root and not parent, which bind needs.
        // attachToParent true with a null parent throws on addView.
        final View root = inflater.inflate(R.layout.toolbar_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates an instance of {@link ToolbarItemsBinding} bound to the given {@code view}.
     *
     * @param view
     *   The view to bind from.
     * @return
     *   A ViewBinding object bound from {@code view}.
     * @throws NullPointerException
     *   Will be thrown if any of the views required by the binding cannot be found.
     */
    @NonNull
    public static ToolbarItemsBinding bind(@NonNull final View view) {
        // Views to bind: titleText, actionButton, firstRow, secondRow, thirdRow, fourthRow,
        //                toolbar, footerText, statusText
        int id;
        // id is set before each lookup, so a break leaves the first missing ID in it. The order
        // here decides which ID the message names when several are absent.
        missingId: {
            id = R.id.tv_header;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.btn_play;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.first_row;
            // Only the included row's root is checked here. Its inner views are checked by
            // ListItemCardBinding.bind on the next step, and any exception from that call
            // propagates out of this method as is.
            View firstRowView = ViewBindings.findChildViewById(view, id);
            if (firstRowView == null) {
                break missingId;
            }
            final ListItemCardBinding firstRowBind = ListItemCardBinding.bind(firstRowView);

            id = R.id.second_row;
            // Each row is bound right after its root is found. A failure inside the second row is
            // raised before the third row, toolbar and texts are looked up.
            View secondRowView = ViewBindings.findChildViewById(view, id);
            if (secondRowView == null) {
                break missingId;
            }
            final ItemFrameCardBinding secondRowBind = ItemFrameCardBinding.bind(secondRowView);

            id = R.id.third_row;
            View thirdRowView = ViewBindings.findChildViewById(view, id);
            if (thirdRowView == null) {
                break missingId;
            }
            final ItemFrameCardAltBinding thirdRowBind = ItemFrameCardAltBinding.bind(thirdRowView);

            id = R.id.fourth_row;
            View fourthRowView = ViewBindings.findChildViewById(view, id);
            if (fourthRowView == null) {
                break missingId;
            }
            // Nested binding is created before the toolbar lookup, so a row failure is reported
            // ahead of a missing toolbar.
            final CardItemBinding7 fourthRowBind = CardItemBinding7.bind(fourthRowView);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_footer;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ToolbarItemsBinding((LinearLayout) view, titleText, actionButton, firstRowBind, secondRowBind, thirdRowBind, fourthRowBind, toolbar, footerText, statusText);
        }
        // Reports the full resource name of the last ID assigned before the break, e.g.
        // "package:id/tv_status".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
