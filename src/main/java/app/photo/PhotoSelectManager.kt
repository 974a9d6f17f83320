/*
 * The result launcher is registered in the constructor, so an instance has to be created while the
 * fragment can still register for activity results. Control runs from openAlbumIfHasPermission
 * through the permission callback to openAlbum, which launches the picker. The launcher callback
 * then checks and resolves the returned URI before calling the listener.
 */
package app.photo

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.log.Logger
import app.ui.base.BaseFragment
import dialog.DialogHelper
import com.calrevo.ffts.R
import java.io.File

/**
 * Helper that opens the system "pick image" flow for a given [fragment].
 *
 * Storage permission is requested through [PermissionManager] first. On success the
 * selected URI is resolved to a local file path via [UriPathResolver] and delivered
 * through [AddPhotoManager.PhotoResultListener.onFileSelected].
 * Any failure is routed to [AddPhotoManager.PhotoResultListener.onError].
 */
class PhotoSelectManager {
  private val fragment: BaseFragment
  private var permissionManager: PermissionManager
  private val pickPhotoLauncher: ActivityResultLauncher<String>
  val listener: AddPhotoManager.PhotoResultListener

  constructor(fragment: BaseFragment, listenerAdd: AddPhotoManager.PhotoResultListener) {
    this.fragment = fragment
    this.listener = listenerAdd
    this.permissionManager = PermissionManager(fragment)

    pickPhotoLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
      Logger.root.info("PhotoSelectManager.onPhotoSelected: " + uri?.path)
      // A cancelled pick returns a null URI, and a URI with a null or empty path is treated the
      // same way; both report the invalid-path error without calling the resolver.
      if (uri == null || uri.path == null || uri.path!!.isEmpty()) {
        Logger.root.info("onActivityResult().REQUEST_SELECT_PHOTO.onError(), errorRes:2132017837")
        listener.onError(R.string.error_invalid_path)
      } else {
        val UriPathResolver = UriPathResolver(fragment.act)
        val path = UriPathResolver.resolve(uri)
        // A null or empty resolved path is reported as an error instead of being wrapped in a
        // File.
        if (path == null || path.isEmpty()) {
          listener.onError(R.string.error_invalid_path)
        } else {
          listener.onFileSelected(File(path))
        }
      }
    }
  }

  private fun openAlbum() {
    Logger.root.info("openAlbum()")

    // If no activity can handle the image content request, launch throws; the user sees a dialog,
    // and the listener is not called.
    try {
      pickPhotoLauncher.launch("image/*")
    } catch (e: ActivityNotFoundException) {
      DialogHelper.showDialog(fragment.act, R.string.alert_not_supported)
    }
  }

  fun openAlbumIfHasPermission() {
    Logger.root.info("openAlbumIfHasPermission()")
    permissionManager.requestStoragePermission(object : PermissionManager.PermissionListener {
      override fun onGranted() {
        openAlbum()
      }

      // The resource id chosen by PermissionManager is passed to the listener unchanged.
      override fun onDenied(errorRes: Int) {
        listener.onError(errorRes)
      }
    })
  }
}
