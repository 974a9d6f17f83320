/*
 * Binds the radio_item layout, whose root is a LinearLayout, to its radio button and label, and
 * also exposes the root itself as itemLayout. inflate builds the tree and calls bind. bind casts
 * the root first, then resolves the two children by ID, throwing with the ID's name when one is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same object as the root returned by getRoot, since bind fills it by casting rootView
     * rather than by an ID lookup.
     */
    public final LinearLayout itemLayout;

    public final MaterialRadioButton choiceRadio;

    public final TextView choiceLabel;

    private RadioItemBinding(LinearLayout rootView, LinearLayout itemLayout,
            MaterialRadioButton choiceRadio, TextView choiceLabel) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.choiceRadio = choiceRadio;
        this.choiceLabel = choiceLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind. addView attaches it afterwards when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before id is first assigned, so a root that is not a LinearLayout
            // throws ClassCastException and never reaches the missing-view message below.
            LinearLayout itemLayout = (LinearLayout) rootView;

            // id is set before each search, so if the radio button is missing, the break reports
            // choice_radio even when choice_label is missing too.
            id = R.id.choice_radio;
            MaterialRadioButton choiceRadio = ViewBindings.findChildViewById(rootView, id);
            if (choiceRadio == null) {
                break missingId;
            }

            id = R.id.choice_label;
            TextView choiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (choiceLabel == null) {
                break missingId;
            }

            return new RadioItemBinding((LinearLayout) rootView, itemLayout, choiceRadio,
                    choiceLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
