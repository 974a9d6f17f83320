package ui

import android.content.Context
import java.io.File

/** The app's private files folder (Context.filesDir) for the context it is given. */
class AppFilesDirHelper {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun getDirectory(): File? = context?.filesDir
}
