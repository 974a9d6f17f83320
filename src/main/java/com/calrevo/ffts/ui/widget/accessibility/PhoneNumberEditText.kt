/*
 * An EditText whose accessibility node text is replaced by CheckBoxHelper.accessibilityText
 * applied to its current text, with the result logged.
 */
package com.calrevo.ffts.ui.widget.accessibility

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import com.calrevo.ffts.R
import app.log.Logger
import helper.CheckBoxHelper

class PhoneNumberEditText : EditText {
    /**
     * Passing null makes the full constructor fall back to the editTextStyle attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int?, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr ?: R.attr.editTextStyle,
        defStyleRes
    ) {
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val strAccessibility = CheckBoxHelper.accessibilityText(text)

        Logger.root.info("onInitializeAccessibilityNodeInfo(), strAccessibility: $strAccessibility")
        // This is set after super, so it replaces the text the default handling put in the node.
        info.text = strAccessibility
    }
}
