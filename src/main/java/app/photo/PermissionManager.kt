/*
 * Wraps AndroidX's multiple-permission request for photo storage, camera and notification access
 * behind a two-method callback. Every request stores its listener in one shared field and uses the
 * same launcher, so only the latest caller hears the result. A new request made before the
 * previous one returns takes over that result. onPermissionsResult chooses between onGranted and
 * onDenied, and on denial may also open a dialog that links to the app's settings page. The
 * launcher is registered at construction, so an instance must be created no later than the
 * fragment's onCreate.
 */
package app.photo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.base.BaseFragment
import listener.OnSingleClickListener
import androidx.activity.result.contract.ActivityResultContracts
import dialog.DialogHelper
import com.calrevo.ffts.R
import app.log.Logger

class PermissionManager (private val fragment: BaseFragment) {

    private var listener: PermissionListener?= null

    /**
     * Hides the activity's loading indicator first. The dialog button opens this app's details
     * page in system Settings, where the permission can be enabled by hand.
     */
    private fun showSettingsDialog(title: Int, message: Int) {
        fragment.act.hideLoading()
        DialogHelper.showDialog(
                fragment.act,
                title,
                message,
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", fragment.act.packageName, null)
                        }.also {
                            fragment.act.startActivity(it)
                        }
                    }
                },
                true
        )
    }

    private fun getStoragePermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
    }

    private val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onPermissionsResult(results)
    }

    /**
     * Array order does not affect the result check, which needs every entry granted.
     */
    fun requestCameraPermissions(listener: PermissionListener) {
        this.listener = listener
        permissionLauncher.launch(
                arrayOf(
                        getStoragePermission(),
                        Manifest.permission.CAMERA
                )
        )
    }

    fun requestStoragePermission(listener: PermissionListener) {
        this.listener = listener
        permissionLauncher.launch(
                arrayOf(
                        getStoragePermission()
                )
        )
    }

    /**
     * An empty result map leaves the flag true, so onGranted runs. Camera granted with storage
     * denied gives false and takes the denial branch.
     */
    private fun onPermissionsResult(results: Map<String, Boolean>) {
        var allPermissionsGranted = true
        results.entries.forEach {
            Logger.root.info("requestMultiplePermissionLauncher.Permission: ${it.key}, granted: ${it.value}")
            allPermissionsGranted = allPermissionsGranted && it.value
        }

        if (allPermissionsGranted) {
            listener?.onGranted()
        }

        else {
            var notGranted = false
            var neverAsk = false
            var deniedReported = false
            // Each requested key is classified. A key the system would explain again counts as a
            // plain denial; other keys are checked against the current grant state, so already
            // granted keys set nothing.
            results.keys.forEach { permission ->
                if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), permission)) {
                    // This fires at most once per request; the call below is then skipped.
                    if (!deniedReported) {
                        deniedReported = true
                        listener?.onDenied(R.string.error_permission_denied)
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                                    fragment.requireContext(),
                                    permission
                            ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        notGranted = true
                    }
                    if (ContextCompat.checkSelfPermission(
                                    fragment.requireContext(),
                                    Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_DENIED) {
                        neverAsk = true
                    }
                }
            }
            // The never-ask dialog takes precedence over the not-granted dialog. onDenied follows
            // in either case unless it was already reported above.
            if (neverAsk) {
                showSettingsDialog(
                        R.string.error_permission_never_ask_photo_title,
                        R.string.error_permission_never_ask_photo_msg
                )
            } else if (notGranted) {
                showSettingsDialog(
                        R.string.error_photo_permission_title,
                        R.string.error_photo_permission_msg
                )
            }

            if (!deniedReported) {
                listener?.onDenied(R.string.error_permission_denied)
            }
        }

    }

    /**
     * Below API 33 the listener is granted at once, since notifications have no runtime permission
     * there. From 33 an existing grant also returns at once; otherwise the answer comes back
     * through onPermissionsResult.
     */
    fun requestPostNotificationPermission(listener: PermissionListener) {
        this.listener = listener

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Logger.root.info("requestPostNotificationPermission(), case1, checkSelfPermission.PERMISSION_GRANTED")
                listener.onGranted()

            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
                Logger.root.info("requestPostNotificationPermission(), case2, shouldShowRequestPermissionRationale == true")
                // Both remaining branches launch the same request and differ only in their log
                // line.
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
            else {
                // Directly ask for the permission
                Logger.root.info("requestPostNotificationPermission(), case3, nothings")
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
        else {
            Logger.root.info("requestPostNotificationPermission(), else case")
            listener.onGranted()
        }
    }

    /**
     * onDenied receives a string resource id.
     */
    interface PermissionListener {
        fun onGranted()
        fun onDenied(error: Int)
    }

    companion object {

    }
}
