/*
 * Wraps the inflated language row so callers reach its root and its text view directly. inflate
 * builds the view tree and hands it to bind, which looks the text view up by id and throws with
 * the missing id's resource name when it is absent. LandingNavHeaderBinding.bind calls bind on its
 * included row, so that row's root must be a LinearLayout holding a languageText view.
 */
package databinding;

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

/** The guest drawer's language row (landing_language_section): the current language's name. */
public final class LandingLanguageSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView languageText;

    private LandingLanguageSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView languageText) {
        this.rootView = rootView;
        this.languageText = languageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandingLanguageSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandingLanguageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for its layout params; attaching waits so that the inflated
        // root, not the parent, comes back.
        View root = inflater.inflate(R.layout.landing_language_section, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingLanguageSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.languageText;
            TextView languageText = ViewBindings.findChildViewById(rootView, id);
            if (languageText == null) {
                break missingId;
            }

            return new LandingLanguageSectionBinding((LinearLayout) rootView, languageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
