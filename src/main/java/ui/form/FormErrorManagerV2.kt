/*
 * Validates account-name and password fields for an activity's form. Each result is written
 * straight onto a GroupStyleLinearLayout's error property and also returned. An empty string means
 * the input passed and is what clears the container's error. isValidPassword applies the same
 * password pattern without producing any message or touching a view.
 */
package ui.form

import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import com.veldevex.core.activity.BaseActivity

object FormErrorManagerV2 {

    fun validateAccountName(
        act : BaseActivity,
        txtAcId: String?,
        llErrorContainer : GroupStyleLinearLayout
    ) : String {
        Logger.debug("FormErrorManagerV2.checkAccountNameErr(), userInput: $txtAcId")

        val message = when {
            txtAcId.isNullOrEmpty() -> {
                act.getString(R.string.error_acc_id_cannot_empty)
            }

            // Allows letters and digits only, with at least one of each, 10 to 30 long:
            // "abc1234567" passes, "abcdefghij" fails for having no digit, and "abc_123456" fails
            // on the underscore.
            !txtAcId.matches(Regex("^(?=.*[\\d])(?=.*[A-Za-z])[\\dA-Za-z]{10,30}$")) -> {
                act.getString(R.string.error_invalid_account_id)
            }
            else -> {
                ""
            }
        }

        // Both branches end up assigning the message itself, so this call's result always replaces
        // the container's previous error.
        if (message.isEmpty()) {
            llErrorContainer.error = ""
        } else {
            llErrorContainer.error = message
        }

        return message
    }

    fun validatePassword(
        act : BaseActivity,
        txtPwd: String?,
        llErrorContainer : GroupStyleLinearLayout
    ) : String {
        val message = when {
            txtPwd.isNullOrEmpty() -> {
                act.getString(R.string.error_password_cannot_empty)
            }

            !txtPwd.matches(Regex("^(?=.*[\\d])(?=.*[A-Z])(?=.*[a-z]).{10,30}$")) -> {
                act.getString(R.string.error_invalid_password)
            }
            else -> {
                ""
            }
        }

        if (message.isEmpty()) {
            llErrorContainer.error = ""
        } else {
            llErrorContainer.error = message
        }

        return message
    }

    fun validateConfirmPassword(
        act : BaseActivity,
        txt1: String?,
        txt2: String?,
        llErrorContainer : GroupStyleLinearLayout
    ) : String {
        val message = when {
            // A null confirmation counts as empty, and a null first password with a filled
            // confirmation is reported as a mismatch.
            txt2.isNullOrEmpty() -> {
                act.getString(R.string.error_confirm_pwd_cannot_empty)
            }

            txt1 != txt2 -> {
                act.getString(R.string.error_confirm_pwd_not_match)
            }

            else -> {
                ""
            }
        }

        if (message.isEmpty()) {
            llErrorContainer.error = ""
        } else {
            llErrorContainer.error = message
        }

        return message
    }

    fun isValidPassword(input: String): Boolean {
        // Uses the same rule as validatePassword's check, but takes non-null input and gives a
        // Boolean, with no UI side effect.
        val pattern = "^(?=.*[\\d])(?=.*[A-Z])(?=.*[a-z]).{10,30}$".toRegex()
        return pattern.matches(input)
    }
}
