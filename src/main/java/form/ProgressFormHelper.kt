package form

import androidx.annotation.StringRes
import app.binding.ProgressFormBinding

/**
 * Sets up a step of a progress form: [infoRes], when given, is the step's note under its heading, and
 * [actionText], when given, the label of its submit button; without them the layout's own texts stay.
 */
class ProgressFormHelper(
    @StringRes private val infoRes: Int?,
    private val actionText: CharSequence?,
    private val progressFormBinding: ProgressFormBinding
) {
    fun setup() {
        infoRes?.let { progressFormBinding.subtitleText.setText(it) }
        actionText?.let { progressFormBinding.submitButton.text = it }
    }
}
