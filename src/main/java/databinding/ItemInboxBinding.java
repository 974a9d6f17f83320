/*
 * Wraps the item_inbox row layout in typed fields. inflate creates the row, optionally adds it to
 * a parent, and passes it to bind. bind looks up five child ids in order and then builds the
 * binding through the private constructor. On the first missing id it throws, naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** One row of the notification inbox (item_inbox): its root is the tappable container. */
public final class ItemInboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so it is exposed both through getRoot and through this
     * field.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox checkbox;

    /**
     * This field is typed as a plain View, so the layout may use any view class for it.
     */
    @NonNull
    public final View unreadDot;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView date;

    /**
     * This constructor takes no separate container argument, because container is the root itself.
     */
    private ItemInboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull View unreadDot,
            @NonNull TextView title, @NonNull TextView message, @NonNull TextView date) {
        this.rootView = rootView;
        // container is set from rootView, so the row's root serves as this container.
        this.container = rootView;
        this.checkbox = checkbox;
        this.unreadDot = unreadDot;
        this.title = title;
        this.message = message;
        this.date = date;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false, so parent only supplies layout params.
        // The view is added below.
        View root = inflater.inflate(R.layout.item_inbox, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInboxBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it identifies the view that was not
        // found.
        int id;
        // A break out of this labelled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.unreadDot;
            View unreadDot = ViewBindings.findChildViewById(rootView, id);
            if (unreadDot == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            // The cast requires the row layout's root element to be a LinearLayout.
            return new ItemInboxBinding((LinearLayout) rootView, checkbox, unreadDot, title, message, date);
        }
        // For example, a row without its date view has id set to R.id.date, and the message names
        // it in the form package:id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
