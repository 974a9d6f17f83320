package helper

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.CompoundButton

/** What a screen reader says for check boxes and for numbers. */
object CheckBoxHelper {

    /** [checkBox] is announced as a check box with its checked state, whatever view draws it. */
    fun setup(checkBox: CompoundButton) {
        checkBox.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = CheckBox::class.java.name
                info.isCheckable = true
                info.isChecked = checkBox.isChecked
            }
        }
    }

    fun setUp(checkBox: CompoundButton) = setup(checkBox)

    fun style(checkBox: CompoundButton) = setup(checkBox)

    fun setupPasswordToggle(checkBox: CompoundButton) = setup(checkBox)

    /** [text] with its characters apart, so that a number is read digit by digit. */
    fun accessibilityText(text: CharSequence?): String =
        text?.filterNot { it.isWhitespace() }?.toList()?.joinToString(" ").orEmpty()

    fun describe(text: CharSequence?): String = accessibilityText(text)
}
