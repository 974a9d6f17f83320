/*
 * Binds the profile_card3 layout, which holds an image, two label and value pairs and an action
 * button. Both inflate overloads inflate unattached and end in bind, which checks the six views in
 * a fixed order and constructs the binding only when all of them are found. A missing view stops
 * the lookup and is reported by its resource name in a NullPointerException, so a layout change
 * that drops or renames an id surfaces on the first bind rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout profile_card3: a result image, two labelled amounts (label2 with value2, label3 with
 * value3) and the done button.
 */
public final class ProfileCardBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    private ProfileCardBinding3(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull ImageView avatar, @NonNull TextView label2, @NonNull TextView label3,
            @NonNull TextView value2, @NonNull TextView value3) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.label2 = label2;
        this.label3 = label3;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root has no parent layout params until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps attachment under the flag below; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.profile_card3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run button, image, labels, then values; this order decides which id is
            // reported when several are missing.
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }
            id = R.id.value3;
            TextView value3 = ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }
            return new ProfileCardBinding3((LinearLayout) rootView, actionButton, avatar, label2,
                    label3, value2, value3);
        }
        // Example: a layout with the button, image and label2 but no label3 or value3 leaves id at
        // R.id.label3, so the message names label3 even though value3 is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
