/*
 * Binds the promotion's card-selection layout. inflate inflates it with no parent, casts its root
 * to LinearLayout and passes it to the constructor. The constructor then looks up the toolbar, the
 * info button, the card list and the confirm button by ID through find. A layout missing any of
 * the four fails while the binding is built, not later when the view is first used.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.calrevo.ffts.R;

/** The promotion's card selection: toolbar, an info button, the account's cards and the confirm button. */
public final class FragmentPromotionCardSelectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final ImageButton btnInfo;
    @NonNull public final RecyclerView rvCards;
    @NonNull public final Button btnConfirm;

    private FragmentPromotionCardSelectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = find(rootView, R.id.toolbar);
        btnInfo = find(rootView, R.id.btnInfo);
        rvCards = find(rootView, R.id.rvCards);
        btnConfirm = find(rootView, R.id.btnConfirm);
    }

    /**
     * Searches the root's descendants for the ID. On null it throws a NullPointerException that
     * carries the ID's resource name, so the message says which view is missing.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the returned root detached; the caller
        // attaches getRoot() itself.
        return new FragmentPromotionCardSelectionBinding((LinearLayout) inflater.inflate(R.layout.fragment_promotion_card_selection, null, false));
    }
}
