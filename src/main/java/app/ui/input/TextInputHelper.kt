package app.ui.input

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Sets up a one-line text field of a form: Done on the keyboard closes it. */
object TextInputHelper {
    fun setup(field: EditText) {
        field.setSingleLine()
        field.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
