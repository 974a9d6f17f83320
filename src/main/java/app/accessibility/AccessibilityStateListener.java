/*
 * Relays accessibility state changes to the terms-link binding: the constructor captures a host
 * binder, two buttons, a context, a message view, the accessibility manager, a policy type and a
 * callback, and each state change re-runs TermsLinkBinder.INSTANCE.bindAccessibility with those
 * same objects plus the new flag.
 */
package app.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import callback.DataCallback;

import com.veldevex.core.model.constant.PolicyTnCType;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final Context context;
    public final AccessibilityManager accessibilityManager;
    public final DataCallback listener;
    public final Button negativeButton;
    public final Button positiveButton;
    public final PolicyTnCType policyType;
    public final TextView messageView;
    public final TermsLinkBinder host;

    public AccessibilityStateListener(TermsLinkBinder termsLinkBinder, Button button, Button button2, Context context, TextView textView, AccessibilityManager accessibilityManager, PolicyTnCType policyTnCType, DataCallback dataCallback) {
        this.host = termsLinkBinder;
        this.positiveButton = button;
        this.negativeButton = button2;
        this.context = context;
        this.messageView = textView;
        this.accessibilityManager = accessibilityManager;
        this.policyType = policyTnCType;
        this.listener = dataCallback;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean tapInteractionAvailable) {
        TermsLinkBinder.INSTANCE.bindAccessibility(this.host, this.positiveButton, this.negativeButton, this.context, this.messageView, this.accessibilityManager, this.policyType, this.listener, tapInteractionAvailable);
    }
}
