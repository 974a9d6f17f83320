/*
 * Binds the footer_content layout to typed fields: inflate creates the view tree, and bind looks
 * up seven required children by id in a fixed order and wraps them with the LinearLayout root. A
 * missing child stops the chain at the first absent id, and a NullPointerException naming that id
 * is thrown, so no partly filled holder is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrevo.ffts.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder; every field is set once in the private constructor, so instances only come
 * from bind or inflate.
 */
public final class FooterContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ScrollView scrollView;

    private FooterContentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ConstraintLayout footerLayout, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and applies attachToParent through addView afterwards; a
        // non-null parent still supplies layout params during inflation, and attachToParent true
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.footer_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FooterContentBinding bind(@NonNull View view) {
        // The id variable is overwritten before each lookup, so when one fails it still holds the
        // missing id, e.g. if the icon is absent the exception names R.id.icon and title,
        // subtitle, footer_layout and scroll_view are never searched.
        int id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = R.id.footer_layout;
                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                            if (footerLayout != null) {
                                id = R.id.scroll_view;
                                ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                if (scrollView != null) {
                                    // The root is cast only after all seven children are found, so
                                    // a root that is not a LinearLayout fails here with
                                    // ClassCastException instead of the missing-view error.
                                    return new FooterContentBinding((LinearLayout) view, button, contentLayout, icon, title, subtitle, footerLayout, scrollView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
