package app.accessibility

import android.view.View
import android.view.accessibility.AccessibilityManager

/**
 * Registers [listener] now and keeps it registered only while [view] is attached to a window, so
 * the manager lets go of the listener, and what it holds, once the screen is gone.
 */
fun AccessibilityManager.addStateListenerWhileAttached(view: View, listener: AccessibilityManager.AccessibilityStateChangeListener) {
    addAccessibilityStateChangeListener(listener)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            addAccessibilityStateChangeListener(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            removeAccessibilityStateChangeListener(listener)
        }
    })
}
