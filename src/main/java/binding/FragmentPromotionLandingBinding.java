/*
 * Binds the promotion landing layout in the same way. inflate inflates it detached and casts its
 * root to LinearLayout. The constructor then resolves fourteen views by ID through find, in field
 * order, and the first one absent stops construction with an exception. The views are a toolbar, a
 * WebView, a skip button, and LinearLayout containers with their buttons for the join, register,
 * entered and not-started states. Callers choose which of these to use.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import com.calrevo.ffts.R;

/** The promotion's landing page: toolbar, the campaign page, and one panel of buttons per qualification (join, register, entered, not started). */
public final class FragmentPromotionLandingBinding implements ViewBinding {
    private final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final WebView webView;
    @NonNull public final Button btnSkip;
    @NonNull public final LinearLayout llJoinNow;
    @NonNull public final LinearLayout llJoinNowButton;
    @NonNull public final Button btnJoin;
    @NonNull public final LinearLayout llRegister;
    @NonNull public final Button btnRegisterWithEToll;
    @NonNull public final Button btnRegisterWithCalrevo;
    @NonNull public final Button btnRegisterClose;
    @NonNull public final LinearLayout llEntered;
    @NonNull public final Button btnEntered;
    @NonNull public final LinearLayout llNotStarted;
    @NonNull public final Button btnNotStarted;

    private FragmentPromotionLandingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = find(rootView, R.id.toolbar);
        webView = find(rootView, R.id.webView);
        btnSkip = find(rootView, R.id.btnSkip);
        llJoinNow = find(rootView, R.id.llJoinNow);
        llJoinNowButton = find(rootView, R.id.llJoinNowButton);
        btnJoin = find(rootView, R.id.btnJoin);
        llRegister = find(rootView, R.id.llRegister);
        btnRegisterWithEToll = find(rootView, R.id.btnRegisterWithEToll);
        btnRegisterWithCalrevo = find(rootView, R.id.btnRegisterWithCalrevo);
        btnRegisterClose = find(rootView, R.id.btnRegisterClose);
        llEntered = find(rootView, R.id.llEntered);
        btnEntered = find(rootView, R.id.btnEntered);
        llNotStarted = find(rootView, R.id.llNotStarted);
        btnNotStarted = find(rootView, R.id.btnNotStarted);
    }

    /**
     * T is inferred from the field each result is assigned to, and the cast inside
     * findChildViewById is unchecked. So an ID whose view has a different class fails with a
     * ClassCastException at that assignment in the constructor, not here. A missing ID throws here
     * with the resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromotionLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or this cast throws. With no parent given,
        // layout parameters on the root are not applied until the caller attaches it.
        return new FragmentPromotionLandingBinding((LinearLayout) inflater.inflate(R.layout.fragment_promotion_landing, null, false));
    }
}
