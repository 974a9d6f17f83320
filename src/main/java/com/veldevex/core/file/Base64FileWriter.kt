/*
 * Decodes Base64 text and writes the bytes as a new entry in the shared Downloads collection
 * through MediaStore. saveBase64IntoFile runs on the IO dispatcher inside a liveData builder. It
 * decodes the text, gets a target Uri from insertDownloadEntry, opens an output stream on it and
 * writes the bytes. Failure paths emit null, while a successful write emits the inserted Uri.
 */
package com.veldevex.core.file

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.log.Logger
import app.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import java.io.BufferedOutputStream
import java.io.IOException

object Base64FileWriter {

    /**
     * Decodes a Base64 string into a new file in Downloads. The returned LiveData emits the
     * Uri of the target file, or null if decoding or creating the file failed.
     */
    fun saveBase64IntoFile(
        fragment: BaseFragment,
        base64: String?,
        fileName: String,
    ): LiveData<Uri?> {
        return liveData(Dispatchers.IO) {
            // Any exception thrown while decoding, for example on malformed input, is logged and
            // turned into null.
            val bytes: ByteArray? = try {
                Base64.decode(base64, Base64.DEFAULT)
            } catch (e: Exception) {
                Logger.root.error(e)
                null
            }
            // Empty decoded data counts as a failure, so no empty file is created in Downloads.
            if (bytes == null || bytes.isEmpty()) {
                emit(null)
                return@liveData
            }
            var outputStream: BufferedOutputStream? = null
            var writeUri: Uri? = null
            try {
                writeUri = createDownloadUri(
                    context = fragment.requireContext(),
                    displayName = fileName,
                )
                Logger.root.info("saveBase64IntoFile(), targetFileUri: $writeUri")
                if (writeUri == null) {
                    emit(null)
                    return@liveData
                }
                outputStream = fragment.requireContext()
                    .contentResolver
                    .openOutputStream(writeUri)?.let { BufferedOutputStream(it) }
                if (outputStream == null) {
                    // Clearing writeUri makes the finally block emit null instead of the inserted
                    // Uri.
                    writeUri = null
                    return@liveData
                }
                outputStream.write(bytes, 0, bytes.size)
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                Logger.root.error(e)
                // Any failure while inserting or writing is logged and reported to observers as
                // null.
                writeUri = null
            } finally {
                // This close runs on every exit from the try block, and an IOException here is
                // only logged, so it cannot replace the value about to be emitted.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    Logger.root.error(e)
                }
                // Because emit sits in finally, the result is published on both the success path
                // and the exception path.
                emit(writeUri)
            }
        }
    }

    private fun createDownloadUri(context: Context, displayName: String): Uri? {
        return insertDownloadEntry(context, displayName)
    }

    private fun insertDownloadEntry(context: Context, displayName: String): Uri? {
        // DISPLAY_NAME supplies the file name, and RELATIVE_PATH places the entry under the
        // Downloads directory.
        val values = ContentValues().apply {
            put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                displayName
            )
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
        }
        // insert returns the new entry's content Uri, or null if the resolver could not create it,
        // and createDownloadUri passes that value straight through.
        return context.contentResolver.insert(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            values
        )
    }
}
