package ui

import android.util.Patterns

/** Checks what a user typed before it is sent. */
object InputValidator {
    /** An email address of the usual form (name@domain). */
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
