/*
 * Wires an array of EditTexts into a code-entry row. bindListeners gives each field a tag equal to
 * its array index, a SingleFieldWatcher over the whole array, and one shared key listener. On each
 * change the watcher reports, the texts of all fields are joined in array order and sent to the
 * callback. handleKey reads the tag back as the field's position, so bindListeners must run before
 * any key events are handled.
 */
package app.otp

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import callback.DataCallback
import app.log.Logger
import app.ui.input.SingleFieldWatcher

/**
 * Controller for multiple EditText OTP components.
 * Encapsulates TextWatcher, KeyListener and focus management logic.
 */
class OtpEditTextController(
    private val textArray: Array<EditText>,
    private val onValidateOtpListener: DataCallback<String>
) {
    /**
     * Binds listeners to all EditText components.
     */
    fun bindListeners() {
        val otpCombineListener =
            object : SingleFieldWatcher.SimpleFieldListener {
                override fun onFieldChanged(otpEditTexts: Array<EditText>) {
                    var allFilled = true
                    for (i in otpEditTexts.indices) {
                        allFilled = allFilled && otpEditTexts[i].text.isNotEmpty()
                    }
                    val stringBuilder = StringBuilder()
                    for (i in otpEditTexts.indices) {
                        stringBuilder.append(otpEditTexts[i].text)
                    }
                    // The callback fires on every change, filled or not; with four fields where
                    // only the first two hold "1" and "2", it receives "12".
                    onValidateOtpListener.onData(stringBuilder.toString())
                }
            }

        val keyListener =
            View.OnKeyListener { v, keyCode, event ->
                handleKey(v, keyCode, event)
            }

        for (i in textArray.indices) {
            // handleKey casts this tag back to Int, so setting a different tag on these views
            // elsewhere would make that cast fail.
            textArray[i].tag = i
            textArray[i].addTextChangedListener(SingleFieldWatcher(textArray, otpCombineListener))
            textArray[i].setOnKeyListener(keyListener)
        }
    }

    private fun handleKey(
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        val position = v.tag as Int
        Logger.root.info(
            "onKeyListener(), position: $position, action: ${event.action}, keyCode: $keyCode, char: ${event.unicodeChar}"
        )
        // Key-down returns false so the EditText handles it normally, for example by inserting the
        // digit; delete is consumed and handled on key-up. Navigation happens only on key-up.
        if (event.action != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_DEL
        }
        val editText = textArray[position]
        // On a digit key-up, focus moves to the next field; focusEditText ignores positions past
        // the end, so on the last field focus stays put.
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            focusEditText(position + 1)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // If the field had text, delete only clears it and steps back one field. If it was
            // already empty, the previous field is cleared as well. For example, an empty field at
            // position 2 clears field 1 and focuses it. At position 0 nothing moves.
            val emptyBefore = editText.text.toString().isEmpty()
            if (!emptyBefore) {
                editText.setText("")
            }
            if (position > 0) {
                val backToPosition = position - 1
                Logger.root.info("onKeyListener(), backToPosition: $backToPosition")
                val backTo = textArray[backToPosition]
                backTo.requestFocus()
                if (emptyBefore) {
                    backTo.setText("")
                }
            }
            return true
        }
        // Key-ups for other keys are not consumed, so the EditText handles them.
        return false
    }

    private fun focusEditText(position: Int) {
        if (position < textArray.size) {
            textArray[position].requestFocus()
        }
    }
}
