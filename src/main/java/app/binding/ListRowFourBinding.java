/*
 * Binds an already inflated drawer view: bind finds the status bar spacer, the header, the menu
 * list and the version text under the root and hands them to the private constructor. The header
 * view is wrapped in its own DrawerHeaderBinding, so callers reach the header's children through
 * that nested binding. No inflate method is offered, so the layout must be inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;

/** The drawer: its header, the menu list and the app version. */
public final class ListRowFourBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final DrawerHeaderBinding header;

    @NonNull
    public final ListView menuList;

    @NonNull
    public final TextView versionText;

    private ListRowFourBinding(@NonNull LinearLayout rootView, @NonNull View statusBarView, @NonNull DrawerHeaderBinding header, @NonNull ListView menuList, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.header = header;
        this.menuList = menuList;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks up each view by id in turn; the first one missing ends the lookup with its id named. */
    @NonNull
    public static ListRowFourBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs before the menu list is looked up, so an exception from the nested bind leaves
            // this method before the remaining views are checked.
            DrawerHeaderBinding header = DrawerHeaderBinding.bind(headerView);

            id = R.id.menuList;
            ListView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            return new ListRowFourBinding((LinearLayout) rootView, statusBarView, header, menuList, versionText);
        }
        // Example: if the status bar and header are found but the menu list is not, id is
        // R.id.menuList and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
