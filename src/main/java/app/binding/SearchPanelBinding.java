/*
 * Gives typed access to the views of the screen_collection layout. inflate builds that layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind looks up nine
 * required children by id in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. Three fields are read from ids with other names: actionButton
 * from primaryButton, contentLayout from bottomBar and footerText from secondaryButton. Error
 * messages therefore name the id, not the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class SearchPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ConstraintLayout only after all lookups succeed.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final EditText inputField;

    public final ImageView iconImage;

    /**
     * Filled from the view with id bottomBar, which must be a LinearLayoutCompat or the assignment
     * in bind throws ClassCastException.
     */
    public final LinearLayoutCompat contentLayout;

    public final RelativeLayout sectionLayout;

    public final RecyclerView resultList;

    public final ScrollView bodyScroll;

    /**
     * Read from the secondaryButton id as a TextView, so any TextView subclass there fits.
     */
    public final TextView footerText;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null.
     */
    private SearchPanelBinding(ConstraintLayout rootView, MaterialButton actionButton,
            TextView titleText, EditText inputField, ImageView iconImage,
            LinearLayoutCompat contentLayout, RelativeLayout sectionLayout, RecyclerView resultList,
            ScrollView bodyScroll, TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.sectionLayout = sectionLayout;
        this.resultList = resultList;
        this.bodyScroll = bodyScroll;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: attachToParent is false, so the null parent never reaches
     * addView.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is a separate addView step so bind always gets the inflated root; a true
     * attachToParent needs a non-null parent.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root's descendants, not the root. id is set first, so a break
     * leaves it naming the missing view.
     */
    public static SearchPanelBinding bind(View rootView) {
        // Breaks out to the error below as soon as a required child view is missing.
        int id;
        missingId: {
            // A missing view here is reported as primaryButton, the id, not as actionButton.
            id = R.id.primaryButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.sectionLayout;
            RelativeLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.bodyScroll;
            ScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
            if (bodyScroll == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast happens only here, so a wrong root type shows as ClassCastException after
            // all nine children were found.
            return new SearchPanelBinding((ConstraintLayout) rootView, actionButton, titleText,
                    inputField, iconImage, contentLayout, sectionLayout, resultList, bodyScroll,
                    footerText);
        }
        // getResourceName turns the id into package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
