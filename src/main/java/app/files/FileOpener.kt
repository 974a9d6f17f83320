package app.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.log.Logger

/** Opens a downloaded file in an app that shows its type; without one the file stays in Downloads. */
object FileOpener {
    fun openPdf(activity: Activity, uri: Uri) = open(activity, uri, "application/pdf")

    fun openCsv(activity: Activity, uri: Uri) = open(activity, uri, "text/csv")

    private fun open(activity: Activity, uri: Uri, type: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.root.error(e)
        }
    }
}
