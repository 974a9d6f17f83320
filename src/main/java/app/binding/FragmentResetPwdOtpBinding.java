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
    /** b: verify, then continue; c: help; d-i: the six digits; j: verified or failed icon; k: clear. */
    public final Button b;
    public final TextView c;
    public final EditText d, e, f, g, h, i;
    public final ImageView j;
    public final TextView k;
    /** l: contact kind; m: code sent note; n: warning row; o, p: hints hidden once verified; q: ref id box. */
    public final TextView l, m;
    public final LinearLayout n;
    public final TextView o, p;
    public final LinearLayout q;
    /** r: verified or invalid; t: toolbar; u: warning text; w: resend link; x: the contact. */
    public final TextView r;
    public final MaterialToolbar t;
    public final TextView u, w, x;

    private FragmentResetPwdOtpBinding(LinearLayout root) {
        rootView = root;
        b = root.findViewById(R.id.reset_otp_action); c = root.findViewById(R.id.reset_otp_help);
        d = root.findViewById(R.id.reset_otp_digit_1); e = root.findViewById(R.id.reset_otp_digit_2);
        f = root.findViewById(R.id.reset_otp_digit_3); g = root.findViewById(R.id.reset_otp_digit_4);
        h = root.findViewById(R.id.reset_otp_digit_5); i = root.findViewById(R.id.reset_otp_digit_6);
        j = root.findViewById(R.id.reset_otp_status_icon); k = root.findViewById(R.id.reset_otp_clear);
        l = root.findViewById(R.id.reset_otp_contact_label); m = root.findViewById(R.id.reset_otp_sent);
        n = root.findViewById(R.id.reset_otp_warning); o = root.findViewById(R.id.reset_otp_hint);
        p = root.findViewById(R.id.reset_otp_retry); q = root.findViewById(R.id.reset_otp_ref);
        r = root.findViewById(R.id.reset_otp_status); t = root.findViewById(R.id.toolbar);
        u = root.findViewById(R.id.reset_otp_warning_text); w = root.findViewById(R.id.reset_otp_resend);
        x = root.findViewById(R.id.reset_otp_contact);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPwdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reset_pwd_otp, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentResetPwdOtpBinding((LinearLayout) root);
    }
}
