/*
 * Reports a screen reader as on only when the accessibility manager is enabled and touch
 * exploration is on, using the passed-in manager or else the context's system service.
 */
package ui

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether a screen reader (touch exploration, e.g. TalkBack) is on. */
object ScreenReaderChecker {

    fun isScreenReaderOn(context: Context, accessibilityManager: AccessibilityManager?): Boolean {
        val manager = accessibilityManager
            ?: context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // With no manager at all (a null argument and no service), the answer is false.
        return manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    }

    fun isScreenReaderActive(context: Context, accessibilityManager: AccessibilityManager?) =
        isScreenReaderOn(context, accessibilityManager)
}
