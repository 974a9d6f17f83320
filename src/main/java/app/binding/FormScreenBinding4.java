/*
 * Binds the form_screen4 layout, whose FrameLayout root holds a toolbar, five labels, two plain
 * rows, a styled group, an input, save and cancel buttons, and an included status overlay. bind
 * finds all thirteen ids under the root and throws a NullPointerException for the first one
 * missing. The private constructor casts the first twelve views, and bind wraps the thirteenth in
 * a StatusOverlayBinding. inflate only builds the tree and attaches it when asked before calling
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of the form_screen4 layout: the receipt of a tag's payment, with its status overlay (includedRow). */
public final class FormScreenBinding4 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    /**
     * row1 and row4 stay plain Views, so any view type under those ids is accepted.
     */
    @NonNull
    public final View row1;
    @NonNull
    public final GroupStyleLinearLayout groupStyle;
    @NonNull
    public final EditText input;
    @NonNull
    public final View row4;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    /**
     * A separate binding over the included view, giving typed access to that overlay's own
     * children.
     */
    @NonNull
    public final StatusOverlayBinding includedRow;

    /**
     * views is read by position in the order of the ids array in bind, indices 0 to 11. Index 12
     * is not read here because it arrives already wrapped as includedRow.
     */
    private FormScreenBinding4(@NonNull FrameLayout rootView, @NonNull View[] views, @NonNull StatusOverlayBinding includedRow) {
        this.rootView = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.label1 = (TextView) views[1];
        this.label4 = (TextView) views[2];
        this.label5 = (TextView) views[3];
        this.label6 = (TextView) views[4];
        this.label7 = (TextView) views[5];
        this.row1 = views[6];
        this.groupStyle = (GroupStyleLinearLayout) views[7];
        this.input = (EditText) views[8];
        this.row4 = views[9];
        this.saveButton = (Button) views[10];
        this.cancelButton = (Button) views[11];
        this.includedRow = includedRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_screen4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding4 bind(@NonNull View rootView) {
        // Order matters: the constructor reads indices 0 to 11 by position, and bind passes index
        // 12, includedRow, to StatusOverlayBinding.bind. Inserting an id before includedRow would
        // shift every later index.
        int[] ids = {R.id.toolbar, R.id.label1, R.id.label4, R.id.label5, R.id.label6, R.id.label7, R.id.row1,
            R.id.groupStyle, R.id.input, R.id.row4, R.id.saveButton, R.id.cancelButton, R.id.includedRow};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The check also covers includedRow, so StatusOverlayBinding.bind below never
                // receives a null view.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new FormScreenBinding4((FrameLayout) rootView, views, StatusOverlayBinding.bind(views[12]));
    }
}
