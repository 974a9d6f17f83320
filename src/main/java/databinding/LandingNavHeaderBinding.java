/*
 * Binds the guest drawer's views in one pass. bind looks up four ids among the root's descendants
 * in a fixed order, turns the two included layouts into their own bindings, and builds the object
 * only when all are found. The first missing id stops the pass and is reported by resource name,
 * and later ids are not checked. inflate reaches the same bind after building the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calrevo.ffts.R;

/** The guest drawer (landing_nav_header): its header panel (login and close buttons, language), title, language row and menu list. */
public final class LandingNavHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final app.binding.DetailPanelBinding llNavHeader;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final LandingLanguageSectionBinding languageSection;

    @NonNull
    public final ListView drawerList;

    private LandingNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull app.binding.DetailPanelBinding llNavHeader, @NonNull TextView headerText, @NonNull LandingLanguageSectionBinding languageSection, @NonNull ListView drawerList) {
        this.rootView = rootView;
        this.llNavHeader = llNavHeader;
        this.headerText = headerText;
        this.languageSection = languageSection;
        this.drawerList = drawerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandingNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, while passing parent
        // still gives it that parent's layout params.
        View root = inflater.inflate(R.layout.landing_nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingNavHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id still holding the lookup that
        // failed.
        missingId: {
            id = R.id.llNavHeader;
            View llNavHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (llNavHeaderView == null) {
                break missingId;
            }
            // The include is found as a plain View and wrapped by DetailPanelBinding.bind, so its
            // own child lookups run here, before headerText is checked.
            app.binding.DetailPanelBinding llNavHeader = app.binding.DetailPanelBinding.bind(llNavHeaderView);

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.languageSection;
            View languageSectionView = ViewBindings.findChildViewById(rootView, id);
            if (languageSectionView == null) {
                break missingId;
            }
            // LandingLanguageSectionBinding.bind casts this include's root to LinearLayout and
            // needs a languageText view beneath it.
            LandingLanguageSectionBinding languageSection = LandingLanguageSectionBinding.bind(languageSectionView);

            id = R.id.drawerList;
            ListView drawerList = ViewBindings.findChildViewById(rootView, id);
            if (drawerList == null) {
                break missingId;
            }

            return new LandingNavHeaderBinding((LinearLayout) rootView, llNavHeader, headerText, languageSection, drawerList);
        }
        // getResourceName gives a package:type/name string, so a missing drawer list reads as
        // ...:id/drawerList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
