/*
 * Binds the detail_screen layout into one object that holds typed references to its views, so
 * callers reach each view through a field instead of repeated lookups. Callers either inflate the
 * layout and bind it in one step through inflate, or hand an already inflated root to bind. bind
 * looks up every required id below the root in a fixed order and calls the private constructor
 * only once all of them are found. The first absent id stops the lookups and is reported by name
 * in a NullPointerException. Two fields hold nested bindings built from included layouts rather
 * than plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the constructor, so an instance never changes which views
 * it points at. Those views belong to the hierarchy rooted at rootView.
 */
public final class DetailScreenBinding4 implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * LinearLayout, so the layout's top-level element must be one.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout headerLayout;

    /**
     * Filled from the id detailActionButton, not actionButton, so renaming this field does not
     * change which view it holds.
     */
    public final MaterialButton actionButton;

    /**
     * Filled from the id detailTitleText, and subtitleText below from detailSubtitleText, so field
     * names and layout ids differ here.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Holds the binding made from the view with id sectionOne, not that view itself. Views inside
     * the included section are reached through this binding's own fields.
     */
    public final IncludedSectionBinding sectionOne;

    public final View dividerOne;

    public final LinearLayout bodyLayout;

    public final View dividerTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final ConstraintLayout panelOne;

    public final ConstraintLayout panelTwo;

    public final ConstraintLayout panelThree;

    public final View dividerThree;

    /**
     * Like sectionOne, this is a nested binding made from the view with id includedFooter rather
     * than a plain view.
     */
    public final IncludedFooterBinding2 includedFooter;

    public final LinearLayout listContainerLayout;

    public final ConstraintLayout emptyStateLayout;

    public final RecyclerView itemList;

    public final TextView countText;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final MaterialToolbar toolbar;

    public final View dividerFour;

    public final TextView footerText;

    /**
     * Private, so the only way to get an instance is through bind or inflate. Those pass in views
     * that have already been checked for null, and the constructor checks nothing itself.
     */
    private DetailScreenBinding4(
            
            final LinearLayout rootView,
            
            final ConstraintLayout headerLayout,
            
            final MaterialButton actionButton,
            
            final TextView titleText,
            
            final TextView subtitleText,
            
            final IncludedSectionBinding sectionOne,
            
            final View dividerOne,
            
            final LinearLayout bodyLayout,
            
            final View dividerTwo,
            
            final TextView labelOne,
            
            final TextView labelTwo,
            
            final ConstraintLayout panelOne,
            
            final ConstraintLayout panelTwo,
            
            final ConstraintLayout panelThree,
            
            final View dividerThree,
            
            final IncludedFooterBinding2 includedFooter,
            
            final LinearLayout listContainerLayout,
            
            final ConstraintLayout emptyStateLayout,
            
            final RecyclerView itemList,
            
            final TextView countText,
            
            final Guideline startGuideline,
            
            final Guideline endGuideline,
            
            final MaterialToolbar toolbar,
            
            final View dividerFour,
            
            final TextView footerText
    ) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sectionOne = sectionOne;
        this.dividerOne = dividerOne;
        this.bodyLayout = bodyLayout;
        this.dividerTwo = dividerTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.dividerThree = dividerThree;
        this.includedFooter = includedFooter;
        this.listContainerLayout = listContainerLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.itemList = itemList;
        this.countText = countText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.toolbar = toolbar;
        this.dividerFour = dividerFour;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is the view to set as content or
        // add to a parent.
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding4 inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup,
            final boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout parameters that suit it.
        // attachToRoot is false, so the inflater returns the layout's own root rather than the
        // parent, and attaching stays under this method's control.
        final View view = layoutInflater.inflate(R.layout.detail_screen, viewGroup, false);
        // When attachToParent is true, viewGroup is dereferenced here, so the caller must then
        // supply a non-null parent.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so if a view is missing, the exception is thrown after
        // the layout has already been added to the parent.
        return bind(view);
    }

    @NonNull
    public static DetailScreenBinding4 bind(@NonNull final View rootView) {
        // Holds the id currently being looked up. After a break it still names the view that was
        // not found, which the code after the block reports.
        int id;
        // Labelled block: each failed lookup breaks out of it to the shared error path, and only a
        // full run reaches the return inside it.
        missingId: {
        id = R.id.headerLayout;
        // findChildViewById searches the views beneath rootView, not rootView itself, and returns
        // null when no view carries the id. The result is cast to the declared type, so a view of
        // another class with this id throws ClassCastException instead of the missing-view error.
        final ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            // Lookups stop at the first gap. For example, if headerLayout is present but
            // detailActionButton is not, id still holds R.id.detailActionButton when the break
            // happens, and that name is the one reported.
            break missingId;
        }

        id = R.id.detailActionButton;
        final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            break missingId;
        }

        id = R.id.detailTitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.detailSubtitleText;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.sectionOne;
        final View sectionOne = ViewBindings.findChildViewById(rootView, id);
        if (sectionOne == null) {
            break missingId;
        }
        // The nested binding is made as soon as its root is found, so anything
        // IncludedSectionBinding.bind throws surfaces before the later ids are checked.
        final IncludedSectionBinding sectionOneBinding = IncludedSectionBinding.bind(sectionOne);

        id = R.id.dividerOne;
        final View dividerOne = ViewBindings.findChildViewById(rootView, id);
        if (dividerOne == null) {
            break missingId;
        }

        id = R.id.bodyLayout;
        final LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
        if (bodyLayout == null) {
            break missingId;
        }

        id = R.id.dividerTwo;
        final View dividerTwo = ViewBindings.findChildViewById(rootView, id);
        if (dividerTwo == null) {
            break missingId;
        }

        id = R.id.labelOne;
        final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne == null) {
            break missingId;
        }

        id = R.id.labelTwo;
        final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
        if (labelTwo == null) {
            break missingId;
        }

        id = R.id.panelOne;
        final ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
        if (panelOne == null) {
            break missingId;
        }

        id = R.id.panelTwo;
        final ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
        if (panelTwo == null) {
            break missingId;
        }

        id = R.id.panelThree;
        final ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
        if (panelThree == null) {
            break missingId;
        }

        id = R.id.dividerThree;
        final View dividerThree = ViewBindings.findChildViewById(rootView, id);
        if (dividerThree == null) {
            break missingId;
        }

        id = R.id.includedFooter;
        final View includedFooter = ViewBindings.findChildViewById(rootView, id);
        if (includedFooter == null) {
            break missingId;
        }
        // As with sectionOne, the included footer is bound immediately, ahead of the list and
        // toolbar lookups.
        final IncludedFooterBinding2 includedFooterBinding = IncludedFooterBinding2.bind(includedFooter);

        id = R.id.listContainerLayout;
        final LinearLayout listContainerLayout = ViewBindings.findChildViewById(rootView, id);
        if (listContainerLayout == null) {
            break missingId;
        }

        id = R.id.emptyStateLayout;
        final ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateLayout == null) {
            break missingId;
        }

        id = R.id.itemList;
        // Only the view reference is taken here; no adapter or layout manager is set on the list
        // by this code.
        final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
        if (itemList == null) {
            break missingId;
        }

        id = R.id.countText;
        final TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            break missingId;
        }

        id = R.id.startGuideline;
        // Guidelines are looked up like any other view, so they must be present in the layout or
        // bind fails.
        final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
        if (startGuideline == null) {
            break missingId;
        }

        id = R.id.endGuideline;
        final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
        if (endGuideline == null) {
            break missingId;
        }

        id = R.id.toolbar;
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.dividerFour;
        final View dividerFour = ViewBindings.findChildViewById(rootView, id);
        if (dividerFour == null) {
            break missingId;
        }

        id = R.id.footerText;
        final TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            break missingId;
        }

        // Reached only when every lookup succeeded, so all arguments except the root cast are
        // known to be non-null. The cast throws if the top element is not a LinearLayout.
        return new DetailScreenBinding4((LinearLayout) rootView, headerLayout, actionButton, titleText, subtitleText, sectionOneBinding, dividerOne, bodyLayout, dividerTwo, labelOne, labelTwo, panelOne, panelTwo, panelThree, dividerThree, includedFooterBinding, listContainerLayout, emptyStateLayout, itemList, countText, startGuideline, endGuideline, toolbar, dividerFour, footerText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the missing view by name rather than by number.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as a NullPointerException carrying that name. Code that
        // catches a different type will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
