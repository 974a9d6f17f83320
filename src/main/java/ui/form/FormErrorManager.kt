/*
 * Validates PIN and password text from a fragment's form and returns a localized error string, or
 * an empty string when the input passes. The PIN helpers can also show that result in an optional
 * error row through showMessage. The password helpers only return it. Each check tests emptiness
 * first, so an empty field gets its own message before any format or match rule applies.
 */
package ui.form

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.base.BaseFragment
import com.calrevo.ffts.R

object FormErrorManager {

    /**
     * An empty message hides the whole error row; otherwise the text is set before the row is made
     * visible.
     */
    private fun showMessage(
        errorLayout: LinearLayoutCompat,
        errorText: TextView,
        message: String
    ) {
        if (message.isEmpty()) {
            errorLayout.visibility = View.GONE
        } else {
            errorText.text = message
            errorLayout.visibility = View.VISIBLE
        }
    }

    fun validatePin(
        fragment : BaseFragment,
        txtPinNo: String,
        errorLayout: LinearLayoutCompat? = null,
        errorText: TextView? = null
    ) : String {
        val message = when {
            txtPinNo.isEmpty() -> {
                fragment.getString(R.string.error_pin_cannot_empty)
            }

            // Requires exactly eight digits: "12345678" passes, while "1234567" or "1234567a"
            // fails.
            !txtPinNo.matches(Regex("^\\d{8}$")) -> {
                fragment.getString(R.string.error_pin_8_digit)
            }

            else -> {
                ""
            }
        }

        // Views are touched only when both are given, so callers can validate without any UI.
        if (errorLayout != null && errorText != null) {
            showMessage(errorLayout, errorText, message)
        }

        return message
    }

    fun validateConfirmPin(
        fragment : BaseFragment,
        txt1: String,
        txt2: String,
        errorLayout: LinearLayoutCompat? = null,
        errorText: TextView? = null
    ) : String {
        val message = when {
            txt2.isEmpty() -> {
                fragment.getString(R.string.error_confirm_pin_cannot_empty)
            }

            // Only the confirmation is tested for emptiness, so an empty first PIN with a filled
            // confirmation falls through to the mismatch message.
            txt1 != txt2 -> {
                fragment.getString(R.string.error_pin_not_match)
            }

            else -> {
                ""
            }
        }

        if (errorLayout != null && errorText != null) {
            showMessage(errorLayout, errorText, message)
        }

        return message
    }

    fun validatePassword(
        fragment : BaseFragment,
        txtPwd: String
    ) : String {
        return when {
            txtPwd.isEmpty() -> {
                fragment.getString(R.string.error_password_cannot_empty)
            }

            // Needs a digit, an uppercase and a lowercase letter somewhere, and 10 to 30
            // characters in all: "Abcdefgh12" passes, and "abcdefgh12" fails for lacking an
            // uppercase letter.
            !txtPwd.matches(Regex("^(?=.*[\\d])(?=.*[A-Z])(?=.*[a-z]).{10,30}$")) -> fragment.getString(R.string.error_invalid_password)
            else -> {
                ""
            }
        }
    }

    fun validateConfirmPassword(
        fragment : BaseFragment,
        txt1: String,
        txt2: String
    ) : String {
        return when {
            txt2.isEmpty() -> {
                fragment.getString(R.string.error_confirm_pwd_cannot_empty)
            }

            txt1 != txt2 -> {
                fragment.getString(R.string.error_confirm_pwd_not_match)
            }

            else -> {
                ""
            }
        }
    }
}
