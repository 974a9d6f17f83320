package network

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is connected to a network now. */
object NetworkChecker {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
