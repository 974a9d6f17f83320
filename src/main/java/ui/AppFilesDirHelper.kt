package ui

import android.content.Context
import java.io.File

/**
 * The app's private files directory, for files such as the encrypted credentials file.
 */
class AppFilesDirHelper {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun getDirectory(): File? = context?.filesDir
}
