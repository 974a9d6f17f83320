/*
 * Holds direct references to the views of the language settings layout so a caller can wire them
 * up without looking them up again. The only entry point is inflate, which builds the view tree
 * and hands its root to the private constructor, where each field is filled by a plain
 * findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The language and text size settings (language_settings, LanguageFragment): rows A, E, C choose
 * English, Traditional and Simplified Chinese (radios A, E, C in group A); rows D and B the small and large text.
 */
public final class LanguageSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final RadioGroup radioGroupA;
    public final RadioButton radioB, radioD;
    public final LinearLayout rowA, rowB, rowC, rowD, rowE;

    /**
     * Lookups are not checked here, so an id absent from the layout leaves that field null instead
     * of failing at construction.
     */
    private LanguageSettingsBinding(LinearLayout root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        radioGroupA = root.findViewById(R.id.radioGroupA);
        radioB = root.findViewById(R.id.radioB);
        radioD = root.findViewById(R.id.radioD);
        rowA = root.findViewById(R.id.rowA);
        rowB = root.findViewById(R.id.rowB);
        rowC = root.findViewById(R.id.rowC);
        rowD = root.findViewById(R.id.rowD);
        rowE = root.findViewById(R.id.rowE);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout params that fit parent without
        // attaching it. The next line attaches it only on request, and a true flag with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.language_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new LanguageSettingsBinding((LinearLayout) root);
    }
}
