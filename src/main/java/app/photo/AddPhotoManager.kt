/*
 * Turns a photo taken with the camera or picked from the album into a finished file. The file
 * passes through onImageSelected, rotateImage and resizeImage in that order, and the flow ends
 * when PhotoSelectListener gets onFileSelected or a string-resource error. Each stage repeats the
 * null and existence check, so a stage that returns early stops the whole chain. The nested
 * managers are built in property initializers, and the camera side registers activity-result
 * launchers there. This object must therefore be constructed no later than the fragment's
 * onCreate.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import app.log.Logger
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class AddPhotoManager(private val fragment: BaseFragment, private val photoSelectListener : PhotoSelectListener) {

    private var selectedFile : File? = null

    /**
     * Both result listeners feed the same onImageSelected chain, so camera captures and album
     * picks are processed the same way, and errors from either go straight to photoSelectListener.
     */
    private val cameraManager = CameraPhotoManager(fragment, object : PhotoResultListener {
        override fun onError(error: Int) {
            photoSelectListener.onError(error)
        }
        override fun onFileSelected(file: File?) {
            selectedFile = file
            onImageSelected(file)
        }
    })

    private val albumManager = PhotoSelectManager(fragment, object : PhotoResultListener {
        override fun onError(error: Int) {
            photoSelectListener.onError(error)
        }
        override fun onFileSelected(file: File?) {
            selectedFile = file
            onImageSelected(file)
        }
    })

    /**
     * Checks the free bytes on the partition that holds the file against 1048576 (1 MiB). It runs
     * before rotation and again before resizing, since each writes a full JPEG.
     */
    private fun hasAvailableInternalMemory(file: File): Boolean {
        val remainSpace = file.freeSpace
        Logger.root.info("hasAvailableInternalMemory(), remainSpace:$remainSpace, max:1048576")
        return (remainSpace >= 1048576)
    }

    /**
     * Integer division truncates to whole KiB first, so a 1,049,599-byte file gives 1024 and is
     * kept as is, while 1,049,600 bytes gives 1025 and is resized.
     */
    private fun isFileLargerThenLimit(file: File): Boolean {
        val totalSize = file.length()
        val fileLength = totalSize / 1024
        Logger.root.info("isFileLargerThenLimit(), file.path:${file.name}, fileLength:$fileLength")
        val maxSize = 1024
        return fileLength > maxSize
    }

    private fun onImageSelected(file: File?) {
        Logger.root.info("onImageSelected(), isNotNull: ${file != null}, exist: ${file?.exists()}")
        if (file == null || !file.exists()) {
            photoSelectListener.onError(R.string.error_photo_file)
            return
        }

        rotateImage(file)

    }

    /**
     * The same file then goes to resizeImage whether or not a rotation was written.
     */
    private fun rotateImage(file: File?) {
        Logger.root.info("rotateImage()")
        if (file == null || !file.exists()) {
            photoSelectListener.onError(R.string.error_photo_file)
            return
        }

        //  Check free space
        if (!hasAvailableInternalMemory(file)) {
            photoSelectListener.onError(R.string.error_sd_memory)
            return
        }

        try {
            // decodeFile yields null for an unreadable image; assigning that to the non-null
            // Bitmap type throws, and the outer catch reports it as error_generate_file_fail.
            val capturedImage: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
            var orientation = ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()

            Logger.root.info("rotateAndResizeImage(), orientation: $orientation")

            // Only the three pure rotation values map to an angle. Mirrored, normal and undefined
            // orientations give 0, and the file is left untouched.
            val degree: Float = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degree != 0f) {
                matrix.postRotate(degree)
                // For 90 or 270 degrees the output swaps width and height, so 4000x3000 becomes
                // 3000x4000.
                val rotatedImage = Bitmap.createBitmap(
                        capturedImage,
                        0,
                        0,
                        capturedImage.width,
                        capturedImage.height,
                        matrix,
                        true
                )
                // The rotated image overwrites the picked file in place. Bitmap.compress writes no
                // EXIF, so later reads do not rotate it again. A write failure is logged and
                // reported as error_generate_file_fail, and processing stops.
                try {
                    val out = FileOutputStream(file)
                    rotatedImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.close()
                } catch (e: Exception) {
                    Logger.root.error(e)
                    photoSelectListener.onError(R.string.error_generate_file_fail)
                    return
                }
            }

            // check image size, resize it
            resizeImage(file)

        } catch (e: Exception) {
            Logger.root.debug("File not found: %s", e.message)
            photoSelectListener.onError(R.string.error_generate_file_fail)
        }
    }

    /**
     * Files at or under the limit are reported unchanged. Larger ones are re-encoded at JPEG
     * quality 90 into a new file whose longer side is 2048.
     */
    private fun resizeImage(file: File?) {
        Logger.root.info("resizeImage()")
        if (file == null || !file.exists()) {
            photoSelectListener.onError(R.string.error_photo_file)
            return
        }

        // check image size
        if (!isFileLargerThenLimit(file)) {
            photoSelectListener.onFileSelected(file, null)
            return
        }

        //  Check free space
        if (!hasAvailableInternalMemory(file)) {
            photoSelectListener.onError(R.string.error_sd_memory)
            return
        }

        // resize photo
        val tempFile = ImageFiles.createImageFile(fragment.act)
        if (tempFile == null) {
            Logger.root.info("resizeImage(), Create temp file error, result null")
            photoSelectListener.onError(R.string.error_create_photo_file)
            return
        }

        try {
            val oldImage: Bitmap = BitmapFactory.decodeFile(file.absolutePath)

            val widthHeightRatio = oldImage.width.toFloat() / oldImage.height

            val MAX_WIDTH = 2048
            var width = MAX_WIDTH.toFloat()
            var height = MAX_WIDTH.toFloat()

            // Landscape keeps width 2048: 4000x3000 gives a ratio of 1.333 and a height of 1536.
            // Portrait or square keeps height 2048: 3000x4000 gives a width of 1536, and a square
            // image gives 2048x2048.
            if (widthHeightRatio > 1) {
                height = (MAX_WIDTH / widthHeightRatio)
            } else {
                width = (MAX_WIDTH * widthHeightRatio)
            }
            Logger.root.info("rotateAndResizeImage().postScale(), width:$width, height:$height")

            val newImage = Bitmap.createScaledBitmap(
                oldImage,
                width.roundToInt(),
                height.roundToInt(),
                true
            )

            val out = FileOutputStream(tempFile)
            newImage.compress(Bitmap.CompressFormat.JPEG, 90, out)
            out.close()

            // check photo and return success
            if (tempFile.exists()) {
                // After a successful write the original is removed, and only tempFile is reported.
                file.delete()
                Logger.root.info("rotateAndResizeImage(), fileSize:"+(tempFile.length()/1024))
                photoSelectListener.onFileSelected(tempFile, null)
            } else {
                photoSelectListener.onError(R.string.error_generate_file_fail)
            }

        } catch (e: Exception) {
            Logger.root.debug("File not found: " + e.message)
            photoSelectListener.onError(R.string.error_generate_file_fail)
        }
    }

    /**
     * Nothing is returned from here; the permission request comes first, and the outcome arrives
     * later through photoSelectListener.
     */
    fun openCamera() {
        Logger.root.info("openCamera()")
        cameraManager.openCameraIfHasPermission()
    }

    fun openAlbum() {
        Logger.root.info("openAlbum()")
        albumManager.openAlbumIfHasPermission()
    }

    init {
        Logger.root.info("AddPhotoManager.init()")
    }

    /**
     * file may be null, and onImageSelected treats null as an error.
     */
    interface PhotoResultListener {
        fun onError(error: Int)
        fun onFileSelected(file: File?)
    }

    companion object {

    }

}
