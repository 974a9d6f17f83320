package landing.drawer

import android.provider.Settings
import com.calrevo.ffts.MainApplication

/** Facts about the device that the app reports to the backend. */
object DeviceInfo {

    /** The device's Android ID (Settings.Secure.ANDROID_ID), the same for every app of one signer on one device. */
    fun uniqueId(): String? =
        Settings.Secure.getString(MainApplication.application?.contentResolver, Settings.Secure.ANDROID_ID)
}
