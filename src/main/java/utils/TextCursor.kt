package utils

import android.widget.EditText

/** Puts the cursor after the text the field already holds. */
fun EditText.textCursorEnd() = setSelection(text?.length ?: 0)
