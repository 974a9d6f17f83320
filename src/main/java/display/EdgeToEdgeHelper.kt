package display

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lets a dialog's or sheet's window draw under the transparent status and navigation bars, as the
 * screens do, with the bar icons of the activity that opens it.
 */
class EdgeToEdgeHelper(private val context: Context) {

    fun applyTo(window: Window?) {
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val host = (context as? Activity)?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            WindowCompat.getInsetsController(host, host.decorView).isAppearanceLightStatusBars
    }
}
