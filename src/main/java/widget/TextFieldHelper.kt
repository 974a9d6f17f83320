package widget

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Sets up a one-line text field whose keyboard action closes the input. */
object TextFieldHelper {
    fun setupTextField(field: EditText) {
        field.isSingleLine = true
        field.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
