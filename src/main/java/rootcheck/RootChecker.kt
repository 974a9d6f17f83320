package rootcheck

import android.content.Context
import com.calrevo.ffts.R
import java.io.File

/** Tells whether the device is rooted: an su binary or a superuser app in the usual places. */
class RootChecker(private val context: Context) {

    class RootStatus(private val rooted: Boolean) {
        fun isRooted(): Boolean = rooted

        /** The message that the app shows on a rooted device. */
        fun message(): Int = R.string.root_detected_message

        fun getMessage(): Int = message()
    }

    fun check(): RootStatus = RootStatus(ROOT_PATHS.any { File(it).exists() })

    companion object {
        private val ROOT_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su"
        )
    }
}
