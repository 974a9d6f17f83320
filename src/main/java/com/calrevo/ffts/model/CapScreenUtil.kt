/*
 * Captures a view's on-screen pixels into a bitmap and saves a bitmap as a JPEG in a Screenshots
 * folder under the shared Pictures directory, reporting the outcome with toasts. getBitmapFromView
 * has no return value and delivers its bitmap later through the callback, so saving a capture has
 * to happen from inside that callback.
 */
package com.calrevo.ffts.model

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Environment
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.widget.Toast
import com.calrevo.ffts.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers

object CapScreenUtil {
    /**
     * The callback runs only when the copy succeeds. If the activity has no window, the copy
     * fails, or PixelCopy rejects its arguments, the callback is never called.
     */
    fun getBitmapFromView(view: View, activity: Activity, callback: (Bitmap) -> Unit) {
        activity.window?.let { window ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            // Window coordinates are needed because PixelCopy reads from the whole window surface,
            // so the source rectangle is the view's bounds shifted by its position. For example, a
            // 300x200 view at (40, 120) copies Rect(40, 120, 340, 320).
            val locationOfViewInWindow = IntArray(2)
            view.getLocationInWindow(locationOfViewInWindow)

            try {
                PixelCopy.request(
                    window, Rect(
                        locationOfViewInWindow[0],
                        locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + view.width,
                        locationOfViewInWindow[1] + view.height
                    ), bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback.invoke(bitmap)
                        }
                    }, Handler()
                )
            } catch (e: IllegalArgumentException) {
                // PixelCopy may throw IllegalArgumentException, make sure to handle it
                e.printStackTrace()
            }
        }
    }


    fun saveBitmap(act: Activity, bitmap: Bitmap) {
        try {
            Dispatchers.IO
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + "/Screenshots"
            // A millisecond timestamp gives each capture its own file name, such as
            // 1700000000000.jpg.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            val imageFile = File(path, fileName)

            // The folder and any missing parents are created before the output stream is opened on
            // a file inside it.
            if (!File(path).exists())
                File(path).mkdirs()

            val fOutputStream = FileOutputStream(imageFile)

            // Quality 100 is the highest JPEG quality, and the bitmap's pixels are written
            // straight into the open file stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)
            fOutputStream.flush()
            fOutputStream.close()

            // Notify with Toast
            Toast.makeText(act, "Saved to " + imageFile.path, Toast.LENGTH_LONG).show()
        } catch (e: FileNotFoundException) {
            // A missing-file error at this point is reported to the user with the permission
            // rationale message rather than a generic failure.
            Toast.makeText(act, act.getString(R.string.permission_rationale_msg), Toast.LENGTH_LONG)
                .show()
            e.printStackTrace();
        } catch (e: IOException) {
            Toast.makeText(act, "Can't Cap Screen!", Toast.LENGTH_LONG).show()
            e.printStackTrace();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
