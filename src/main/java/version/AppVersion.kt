package version

import com.calrevo.ffts.MainApplication

/** The installed app's version name, as the drawer and the backend log show it. */
object AppVersion {
    fun getVersionText(): String {
        val app = MainApplication.application ?: return ""
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
