/*
 * A card view that accessibility services see as a button. It reports Button's class name as its
 * accessibility class and, through a delegate installed in the three-argument constructor, adds a
 * localized role description to its node info.
 */
package com.calrevo.ffts.ui.widget.accessibility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.calrevo.ffts.R
import com.google.android.material.card.MaterialCardView

class ButtonMaterialCardView : MaterialCardView {
    override fun getAccessibilityClassName(): CharSequence? {
        return Button::class.java.name
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        info.setClassName("javaClass")
        super.onInitializeAccessibilityNodeInfo(info)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityDelegate(context))
    }

    /**
     * This constructor, used when inflating from a layout, supplies the material card view style
     * attribute and so also installs the delegate.
     */
    constructor(context: Context, attrs: AttributeSet)
        : this(context, attrs, R.attr.materialCardViewStyle)

    // Adds the button description string to the node info seen by accessibility services.
    private class AccessibilityDelegate(private val context: Context) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // This runs after the default setup, so this role description replaces any set
            // earlier.
            info.setRoleDescription(context.getString(R.string.button_accessibility_name))
        }
    }
}
