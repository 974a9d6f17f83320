/*
 * Runs the camera side of photo picking. It asks PermissionManager for storage and camera access,
 * and only after a grant creates the target file and launches the capture. photoFile carries the
 * file between launch and result, so one capture at a time is expected, and a second launch
 * replaces the reference. On failure or cancel the empty file is deleted and an error resource
 * goes to AddPhotoManager's listener.
 */
package app.photo

import android.util.Log
import androidx.core.content.FileProvider
import app.ui.base.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts
import com.calrevo.ffts.R
import app.log.Logger
import java.io.File
import java.io.IOException

/**
 * Creates an empty file, passes its FileProvider URI to the camera through ActivityResultContracts.TakePicture, and
 * forwards that file when the capture returns.
 */
class CameraPhotoManager(private val fragment: BaseFragment, private val listenerAdd : AddPhotoManager.PhotoResultListener) {

    /**
     * Set by openCamera and read in onPhotoSelected. It is cleared only after a delete call on an
     * existing file.
     */
    private var photoFile: File? = null
    private var permissionManager = PermissionManager(fragment)

    /**
     * If the file is already gone, photoFile keeps its old value, because the reset sits inside
     * the exists check.
     */
    private fun deleteImageFile() {
        val photoFile = photoFile
        if (photoFile?.exists() == true) {
            try {
                photoFile.delete()
                this.photoFile = null
            } catch (e: Exception) {
                Log.e("CameraPhotoManager", "deleteImageFile()." + e.message)
            }
        }
    }

    /**
     * Success depends on the contract result and on photoFile existing; openCamera creates that
     * file before launching, so a cancelled capture leaves it empty.
     */
    private fun onPhotoSelected(result: Boolean?) {
        Logger.root.info("CameraPhotoManager.onPhotoSelected.result: $result\nphotoFile: ${photoFile != null}")
        val photoFileTemp = photoFile
        Logger.root.info("photoFileTemp: $photoFileTemp")
        Logger.root.info("photoFileTemp.length(): ${photoFileTemp?.length()}")
        if (result == true && photoFileTemp != null && photoFileTemp.exists()) {
            listenerAdd.onFileSelected(photoFile)
        }

        else {
            Logger.root.debug("onActivityResult().REQUEST_SELECT_PHOTO.onError()")
            deleteImageFile()
            listenerAdd.onError(R.string.error_generate_file_fail)
        }
    }

    /**
     * Registered during construction; the Boolean result tells whether the camera saved an image
     * to the launched URI.
     */
    private val cameraLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()) {
        onPhotoSelected(it)
    }

    private fun openCamera() {
        Log.i("CameraPhotoManager", "openCamera()")
        try {
            // createImageFile reports its own failures by returning null, and a null takes the
            // else branch below.
            photoFile = ImageFiles.createImageFile(fragment.act)
            Log.i("CameraPhotoManager", "photoFile: " + photoFile?.absolutePath)
        } catch (ex: IOException) {
            Log.e("CameraPhotoManager", "createRecord(), " + ex.message)
            listenerAdd.onError(R.string.error_generate_file_fail)
            return
        }

        Log.i("CameraPhotoManager", "photoFile: " + photoFile?.length())
        if (photoFile?.exists() == true) {

            // getUriForFile requires this authority to match a FileProvider declared in the
            // manifest whose paths cover the my_images folder.
            val providerName = "com.calrevo.ffts.fileprovider"
            Log.i("CameraPhotoManager", "getProviderName(), $providerName")
            val uri = FileProvider.getUriForFile(
                    fragment.act.applicationContext,
                    providerName,
                    photoFile!!
            )
            Log.i("CameraPhotoManager", "openCamera(), URI:$uri")
            cameraLauncher.launch(uri)

        } else {
            Log.e("CameraPhotoManager", "openCamera(), $photoFile")
            listenerAdd.onError(R.string.error_generate_file_fail)
        }

    }

    /**
     * Storage and camera are requested together; a denial forwards PermissionManager's error code
     * unchanged.
     */
    fun openCameraIfHasPermission() {
        Logger.root.info("openCameraIfHasPermission()")
        permissionManager.requestCameraPermissions(object : PermissionManager.PermissionListener {
            override fun onGranted() {
                openCamera()
            }
            override fun onDenied(error: Int) {
                listenerAdd.onError(error)
            }
        })
    }

    init {
        Logger.root.info("CameraPhotoManager.init()")
    }


    companion object {

    }
}
