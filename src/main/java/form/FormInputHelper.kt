package form

import androidx.annotation.StringRes
import app.binding.FormBinding3

/**
 * Sets up the tag activation's input form: [infoRes], when given, is the note above its fields, and
 * [actionText], when given, the label of its submit button; without them the layout's own texts stay.
 */
class FormInputHelper(
    private val formBinding: FormBinding3,
    @StringRes private val infoRes: Int?,
    private val actionText: CharSequence?
) {
    fun setup() {
        infoRes?.let { formBinding.titleText.setText(it) }
        actionText?.let { formBinding.btnSubmit.text = it }
    }
}
