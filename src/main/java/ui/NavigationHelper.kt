package ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Navigation that survives a second tap, the app's one Gson, its strings outside a screen, and the
 * number and time formats that screens share.
 */
object NavigationHelper {

    @get:JvmName("gsonValue")
    val gson = Gson()

    /**
     * Follows [navDirections] from [navController]'s current screen. An action that the current
     * screen does not have (the screen already left on a first tap) is logged and dropped instead
     * of crashing.
     */
    fun navigate(navController: NavController, navDirections: NavDirections) {
        try {
            navController.navigate(navDirections)
        } catch (e: IllegalArgumentException) {
            Logger.root.error(e, "navigate(), ${navDirections.actionId} is not an action of ${navController.currentDestination}")
        }
    }

    /** From the navigation host that holds [view]. */
    fun navigate(view: View, navDirections: NavDirections) = navigate(Navigation.findNavController(view), navDirections)

    fun navigateSafely(navController: NavController, navDirections: NavDirections) = navigate(navController, navDirections)

    fun safeNavigate(navController: NavController, navDirections: NavDirections) = navigate(navController, navDirections)

    fun gson(): Gson = gson

    fun getGson(): Gson = gson

    /** The app's string [resId], formatted with [formatArgs]; empty before the app has started. */
    fun getString(resId: Int, vararg formatArgs: Any?): String =
        MainApplication.application?.getString(resId, *formatArgs).orEmpty()

    fun getResString(resId: Int): String = getString(resId)

    fun getFormattedString(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun format(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** An amount in text with two decimals and thousands groups, e.g. "1234.5" → "1,234.50"; text that is no number stays as it is. */
    fun formatAmount(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: return amount.orEmpty()
        return DecimalFormat("#,##0.00").format(value)
    }

    /** A whole number with thousands groups; null shows as 0. */
    fun formatNumber(number: Number?): String = DecimalFormat("#,##0").format(number ?: 0)

    fun formatCount(count: Number?): String = formatNumber(count)

    /** [timeInMillis] as the server's date-time text, yyyy-MM-dd'T'HH:mm:ss in the device zone. */
    fun formatTimestamp(timeInMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date(timeInMillis))
}

/** Whether the screen on top of this controller's stack is [destinationId]. */
fun NavController.isCurrentDestination(destinationId: Int): Boolean = currentDestination?.id == destinationId
