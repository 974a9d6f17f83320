package app.photo

import android.content.Context
import android.net.Uri
import app.log.Logger

/**
 * Gives a local file path for a picked URI: a file URI's own path; a content URI's data copied into
 * a new file of the app's image folder (so that the later rotate and resize never touch the gallery's file).
 */
class UriPathResolver(private val context: Context) {
    fun resolve(uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val target = ImageFiles.createImageFile(context) ?: return null
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            Logger.root.error(e)
            target.delete()
            null
        }
    }
}
