/*
 * Binds the web_page layout into an object holding its buttons, check boxes, logo, toolbar, title
 * texts and a WebView. Two inflate overloads exist: the one-argument form forwards with no parent
 * and no attach, and the full form inflates, optionally attaches, then calls bind. bind resolves
 * each id below the root in a fixed order and stops at the first one that is absent. It then
 * throws a NullPointerException naming that id instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are final and set once by the private constructor, so each instance keeps pointing at the
 * views it was bound with.
 */
public final class WebPageBinding3 implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton primaryButton;

    public final Button secondaryButton;

    public final CheckBox checkBoxOne;

    public final CheckBox checkBoxTwo;

    public final ImageView logoImage;

    /**
     * Filled from the id webContentLayout, and titleText and subtitleText below from webTitleText
     * and webSubtitleText, so field names differ from their layout ids.
     */
    public final LinearLayout contentLayout;

    public final MaterialToolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Only the reference is taken here; nothing in this class configures or loads content into the
     * WebView.
     */
    public final WebView webView;

    private WebPageBinding3(
            
            final ConstraintLayout rootView,
            
            final MaterialButton primaryButton,
            
            final Button secondaryButton,
            
            final CheckBox checkBoxOne,
            
            final CheckBox checkBoxTwo,
            
            final ImageView logoImage,
            
            final LinearLayout contentLayout,
            
            final MaterialToolbar toolbar,
            
            final TextView titleText,
            
            final TextView subtitleText,
            
            final WebView webView
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for callers with no parent. The view comes back detached and uses the layout
     * parameters the inflater gives it without a parent.
     */
    @NonNull
    public static WebPageBinding3 inflate(
            @NonNull final LayoutInflater layoutInflater
    ) {
        // Passing a null parent together with false keeps the full overload from calling addView.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WebPageBinding3 inflate(
            @NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup,
            final boolean attachToParent
    ) {
        // The parent, when given, only shapes the layout parameters. Attaching is left to the
        // addView below.
        final View view = layoutInflater.inflate(R.layout.web_page, viewGroup, false);
        if (attachToParent) {
            // A true flag requires a non-null viewGroup here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WebPageBinding3 bind(@NonNull final View rootView) {
        int id;
        missingId: {
        id = R.id.primaryButton;
        // findChildViewById searches the views below rootView and returns null when no view has
        // the id. The result is cast to the declared type, so a view of another class throws
        // ClassCastException.
        final MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            // The first lookup to fail ends the chain. For example, if checkBoxOne is missing, id
            // is R.id.checkBoxOne at the break, and the logo, toolbar and WebView are never looked
            // up.
            break missingId;
        }

        id = R.id.secondaryButton;
        final Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            break missingId;
        }

        id = R.id.checkBoxOne;
        final CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxOne == null) {
            break missingId;
        }

        id = R.id.checkBoxTwo;
        final CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
        if (checkBoxTwo == null) {
            break missingId;
        }

        id = R.id.logoImage;
        final ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage == null) {
            break missingId;
        }

        id = R.id.webContentLayout;
        // Looked up under webContentLayout but stored in the contentLayout field.
        final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = R.id.toolbar;
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.webTitleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = R.id.webSubtitleText;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = R.id.webView;
        final WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            break missingId;
        }

        // Every argument is non-null here. The root must be a ConstraintLayout for the cast to
        // succeed.
        return new WebPageBinding3((ConstraintLayout) rootView, primaryButton, secondaryButton, checkBoxOne, checkBoxTwo, logoImage, contentLayout, toolbar, titleText, subtitleText, webView);
        }
        // Runs only after a break, with id naming the first missing view. getResourceName turns it
        // into the readable name used in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
