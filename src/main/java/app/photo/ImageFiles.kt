/*
 * Creates empty, timestamp-named JPEG files in a my_images folder under the app's internal files
 * directory. It returns null rather than throwing when the folder or file cannot be made. It also
 * Base64-encodes image bytes.
 */
package app.photo

import android.content.Context
import android.util.Base64
import app.log.Logger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageFiles {
    fun createImageFile(context : Context): File? {

        val dir = getImageDir(context) ?: return null
        val imageFileName = createFileName()
        val image = File(dir, imageFileName)

        Logger.root.info("createImage: "+image.absolutePath)
        // SSSSS pads milliseconds to five digits. createNewFile returns false when the name
        // already exists, so a second call in the same millisecond gets null.
        val createSuccess = try{
            image.createNewFile()
        }catch (e:Exception){
            false
        }
        return if(createSuccess) image else null
    }

    fun getImageDir(context : Context): File? {
        return try {
            val dir = File(context.filesDir, "my_images")

            if (dir.exists()) {
                dir
            } else {
                if (dir.mkdirs()) dir else null
            }
        }catch (e:Exception){
            Logger.root.error(e)
            null
        }
    }

    fun createFileName(): String {
        val timeStamp: String =
                SimpleDateFormat("yyyyMMdd_HHmmssSSSSS", Locale.ENGLISH)
                        .format(Date())
        return "JPEG_${timeStamp}.jpg"
    }

    fun encodeToBase64(byteArrayImage: ByteArray): String? {
        return try {
            // DEFAULT wraps the output with a line break every 76 characters.
            Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
        }catch (e:Exception){
            null
        }
    }
}
