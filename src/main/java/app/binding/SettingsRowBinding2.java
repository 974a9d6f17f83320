/*
 * Binds the settings_row2 layout: a LinearLayout root with a status text, a switch, three further
 * texts and a close button. inflate creates the root unattached, adds it to the parent only on
 * request, and passes it to bind. bind looks up each child by id and either builds the binding or
 * throws naming the first id it could not find. Callers then reach the children through the public
 * final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/**
 * One notification item of a method's page (settings_row2): its name, the switch for the method, and
 * what each method sends it by now.
 */
public final class SettingsRowBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Private, so bind is the only way in, and every field has passed its lookup before
     * construction.
     */
    private SettingsRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull SwitchCompat toggle,
            @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView valueText,
            @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.toggle = toggle;
        this.labelText = labelText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params from the root's
        // layout attributes while still returning the root itself rather than the parent.
        View root = inflater.inflate(R.layout.settings_row2, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsRowBinding2 bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below.
        missingId: {
            id = R.id.statusText;
            // findChildViewById searches only beneath rootView, so the root's own id never
            // matches. A view with the right id but the wrong class fails at this assignment with
            // ClassCastException, not with the missing-id message.
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.toggle;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new SettingsRowBinding2((LinearLayout) rootView, statusText, toggle, labelText, hintText, valueText,
                    closeButton);
        }
        // getResourceName gives the full "package:type/entry" form of the id. For example, when
        // the switch is absent, the message names the R.id.toggle entry after statusText was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
