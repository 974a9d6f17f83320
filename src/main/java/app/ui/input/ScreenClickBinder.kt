/*
 * Adds hidden click shortcuts to two forms that fill their inputs with test values after repeated
 * clicks. Each setup method attaches a listener that shares one click counter with a handler, and
 * the handler resets the counter after filling the form.
 */
package app.ui.input

import android.view.View
import app.binding.DialogFormBinding
import app.binding.PhoneInputFormBinding
import app.binding.PrimaryFormBinding
import app.binding.RecyclerFormBinding
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class ScreenClickBinder(
    private val primaryBinding: RecyclerFormBinding?,
    private val secondaryBinding: PhoneInputFormBinding?,
    private val primaryFields: PrimaryFormBinding? = null,
    private val secondaryFields: DialogFormBinding? = null
) {

    private val enabled = true

    fun setupPrimaryClicks() {
        if (!enabled) return
        // Each setup call creates a fresh counter captured by the listener, so calling it again
        // restarts the count.
        val clickCount = Ref.IntRef()
        primaryBinding?.labelSeven?.setOnClickListener { onTesterClick(clickCount, this) }
    }

    fun setupSecondaryClicks() {
        if (!enabled) return
        val clickCount = Ref.IntRef()
        secondaryBinding?.hintText?.setOnClickListener { onContactClick(clickCount, this) }
    }

    fun onResume() {}
    fun onPause() {}

    // Fills the form with test data once the click count reaches a positive multiple of three
    private fun onTesterClick(clickCount: Ref.IntRef, binder: ScreenClickBinder) {
        // Clicks 1 to 3 raise the count from 0 to 3, and the fourth click sees 3 and fills the
        // form. After the reset to 0 the pattern repeats, so the form fills on every fourth click.
        var count = clickCount.element
        if (count > 0 && count % 3 == 0) {
            // Produces "tester" followed by a four-digit number from 1000 to 9999 inclusive.
            val testUsername = "tester${(1000..9999).random(Random)}"
            binder.primaryBinding?.inputThree?.setText(testUsername)
            binder.primaryBinding?.inputFour?.setText("Sample.1234")
            binder.primaryBinding?.inputTwo?.setText("Sample.1234")
            clickCount.element = 0
        } else {
            count++
            clickCount.element = count
        }
    }

    /**
     * Uses the same four-click cycle as onTesterClick but fills the contact inputs with fixed
     * values.
     */
    private fun onContactClick(clickCount: Ref.IntRef, binder: ScreenClickBinder) {
        var count = clickCount.element
        if (count > 0 && count % 3 == 0) {
            binder.secondaryBinding?.inputField?.setText("abc@test.example")
            binder.secondaryBinding?.phoneInput?.setText("55501234")
            clickCount.element = 0
        } else {
            count++
            clickCount.element = count
        }
    }
}
