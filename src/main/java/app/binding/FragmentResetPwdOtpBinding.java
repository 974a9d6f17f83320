/*
 * Binds the fragment_reset_pwd_otp layout: a toolbar, six single-digit EditTexts, an action
 * button, a status icon and text, several labels and links, and warning and reference
 * LinearLayouts. inflate builds the tree and attaches it only when asked. The private constructor
 * then assigns every final field with one findViewById on the root. Fields are declared grouped by
 * type but looked up in a different order, so the only tie between a name and its id is the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calrevo.ffts.R;
import com.google.android.material.appbar.MaterialToolbar;

/** The OTP page before a password or PIN reset (fragment_reset_pwd_otp): fields as ResetPwdOtpFragment reads them. */
public final class FragmentResetPwdOtpBinding implements ViewBinding {
    private final LinearLayout rootView;
    /** resetOtpAction verifies, then continues; resetOtpStatusIcon shows verified or failed. */
    public final Button resetOtpAction;
    public final TextView resetOtpHelp;
    /**
     * The six-digit value is spread over these fields, one for each id from reset_otp_digit_1 to
     * reset_otp_digit_6.
     */
    public final EditText resetOtpDigit1, resetOtpDigit2, resetOtpDigit3, resetOtpDigit4, resetOtpDigit5, resetOtpDigit6;
    public final ImageView resetOtpStatusIcon;
    public final TextView resetOtpClear;
    /** resetOtpContactLabel: the contact's kind; resetOtpHint, resetOtpRetry: hidden once verified; resetOtpRef: the ref id box. */
    public final TextView resetOtpContactLabel, resetOtpSent;
    /**
     * resetOtpWarning is the LinearLayout container; resetOtpWarningText, declared further down,
     * is a separate TextView under reset_otp_warning_text.
     */
    public final LinearLayout resetOtpWarning;
    public final TextView resetOtpHint, resetOtpRetry;
    /**
     * A LinearLayout, not a TextView, so its content is changed through its child views rather
     * than with setText.
     */
    public final LinearLayout resetOtpRef;
    /** resetOtpStatus: verified or invalid; resetOtpResend: the resend link; resetOtpContact: the contact. */
    public final TextView resetOtpStatus;
    public final MaterialToolbar toolbar;
    public final TextView resetOtpWarningText, resetOtpResend, resetOtpContact;

    private FragmentResetPwdOtpBinding(LinearLayout root) {
        // A field is null if the layout lacks its id, since nothing checks the lookup results.
        rootView = root;
        // Two assignments share each line; no lookup depends on another, so their order has no
        // effect.
        resetOtpAction = root.findViewById(R.id.reset_otp_action); resetOtpHelp = root.findViewById(R.id.reset_otp_help);
        resetOtpDigit1 = root.findViewById(R.id.reset_otp_digit_1); resetOtpDigit2 = root.findViewById(R.id.reset_otp_digit_2);
        resetOtpDigit3 = root.findViewById(R.id.reset_otp_digit_3); resetOtpDigit4 = root.findViewById(R.id.reset_otp_digit_4);
        resetOtpDigit5 = root.findViewById(R.id.reset_otp_digit_5); resetOtpDigit6 = root.findViewById(R.id.reset_otp_digit_6);
        resetOtpStatusIcon = root.findViewById(R.id.reset_otp_status_icon); resetOtpClear = root.findViewById(R.id.reset_otp_clear);
        resetOtpContactLabel = root.findViewById(R.id.reset_otp_contact_label); resetOtpSent = root.findViewById(R.id.reset_otp_sent);
        resetOtpWarning = root.findViewById(R.id.reset_otp_warning); resetOtpHint = root.findViewById(R.id.reset_otp_hint);
        resetOtpRetry = root.findViewById(R.id.reset_otp_retry); resetOtpRef = root.findViewById(R.id.reset_otp_ref);
        resetOtpStatus = root.findViewById(R.id.reset_otp_status); toolbar = root.findViewById(R.id.toolbar);
        resetOtpWarningText = root.findViewById(R.id.reset_otp_warning_text); resetOtpResend = root.findViewById(R.id.reset_otp_resend);
        resetOtpContact = root.findViewById(R.id.reset_otp_contact);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPwdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_pwd_otp, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentResetPwdOtpBinding((LinearLayout) root);
    }
}
