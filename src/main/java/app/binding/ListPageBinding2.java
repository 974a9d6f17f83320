/*
 * Binds R.layout.list_page: a toolbar, two buttons, a LinearLayout, a RecyclerView, and an
 * included row that gets its own ProfileItemBinding. inflate creates the tree, and bind resolves
 * each child by id in order, stopping at the first absent one with a NullPointerException that
 * names it. The included view is wrapped by ProfileItemBinding.bind as soon as it is found, so the
 * page binding carries a nested binding rather than the raw view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ListPageBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the nested binding built from the view found under R.id.list_item_layout, not that
     * view itself.
     */
    @NonNull
    public final ProfileItemBinding listItemLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ListPageBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull Button secondaryButton,
            @NonNull LinearLayout contentLayout, @NonNull ProfileItemBinding listItemLayout,
            @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.listItemLayout = listItemLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent still supplies layout parameters; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPageBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // The explicit casts restate the type findChildViewById would infer. Either way, a
            // view of another class under the id throws ClassCastException.
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.btn_secondary;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.list_item_layout;
            // Kept as a plain View. The null check runs before ProfileItemBinding.bind, so a
            // missing include is reported as list_item_layout.
            View listItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (listItemLayout == null) {
                break missingId;
            }
            // Called before recycler_view and toolbar are looked up. The result gets its own local
            // name because listItemLayout still holds the raw View.
            ProfileItemBinding binding_listItemLayout = ProfileItemBinding.bind(listItemLayout);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListPageBinding2((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    contentLayout, binding_listItemLayout, recyclerView, toolbar);
        }
        // Example: if recycler_view is absent, id still equals R.id.recycler_view, and the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
