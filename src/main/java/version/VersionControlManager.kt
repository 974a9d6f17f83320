/*
 * Decides whether the app must or may be updated. It compares the installed version with the force
 * and suggested versions from a LandingConfig and reports the result through VersionCheckListener.
 * checkVersion sends both target versions to the event callback and computes both flags. It then
 * shows an error dialog when no store URL is given, goes to showUpdateDialog, or reports no
 * update. The force flag decides the branch in showUpdateDialog when both are set. The companion
 * object does the dotted-number comparison against AppVersion's text.
 */
package version

import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.service.xms.XMSManager
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.veldevex.core.activity.BaseActivity
import com.veldevex.xms_integrity.security.constant.MobileServiceType
import dialog.DialogHelper

class VersionControlManager(
    private val activity: BaseActivity,
    private val listener: VersionCheckListener
) {

    interface VersionCheckListener {
        fun onUpdateAvailable(appStoreUrl: String)
        fun onForceUpdate()
        fun onNoUpdate()
    }

    fun checkVersion(
        landingConfig: LandingConfig?,
        onEventLogListener: DataCallback<Any?>
    ) {
        // A null config or a missing force-update object makes both versions null. isNewerVersion
        // then returns false for each, so the call ends in onNoUpdate.
        val forceUpdateObject = landingConfig?.serviceForceUpdate
        val appStoreUrl = forceUpdateObject?.app_store_url

        app.log.Logger.root.info("checkVersion(), forceUpdateObject: $forceUpdateObject")

        // A null version reaches the callback as the text "null", because toString is called on a
        // nullable value.
        onEventLogListener.onData(
            arrayListOf(
                forceUpdateObject?.force_update_version_number.toString(),
                forceUpdateObject?.suggested_update_version_number.toString()
            )
        )

        val isForceUpdate = VersionComparator.isNewerVersion(
            forceUpdateObject?.force_update_version_number
        )
        val isSuggestedUpdate = VersionComparator.isNewerVersion(
            forceUpdateObject?.suggested_update_version_number
        )

        app.log.Logger.root.info(
            "checkVersion(), isForceUpdate: $isForceUpdate, isSuggestedUpdate: $isSuggestedUpdate , AppLink: $appStoreUrl"
        )

        when {
            isForceUpdate || isSuggestedUpdate -> {
                // Check if app store URL is available
                if (appStoreUrl.isNullOrEmpty()) {
                    // No listener method is called on this path; only the generic error dialog
                    // appears.
                    activity.handleNoStoreUrl()
                    DialogHelper.showDialog(
                        activity,
                        R.string.something_has_gone_wrong
                    )
                    return
                }
                showUpdateDialog(appStoreUrl, isForceUpdate)
            }
            else -> {
                listener.onNoUpdate()
            }
        }
    }

    private fun showUpdateDialog(appLink: String, isForceUpdate: Boolean) {
        app.log.Logger.root.tag(
            "VersionControlManager"
        ).info(
            "suggestedUpdate(), isForcesUpdate:%s",
            isForceUpdate
        )
        // When the activity is finishing, no listener method is called at all.
        if (activity.isFinishing) {
            return
        }

        if (isForceUpdate) {
            listener.onForceUpdate()
        } else {
            // HMS, GMS and NON service types go on to onUpdateAvailable; any other type reports no
            // update instead.
            val message = when (XMSManager.getXmsServiceType()) {
                MobileServiceType.HMS -> activity.getString( R.string.do_you_visit_huawei_app_gallery)
                MobileServiceType.GMS,
                    MobileServiceType.NON -> activity.getString(R.string.do_you_visit_google_play)
                else -> {
                    listener.onNoUpdate()
                    return
                }
            }

            listener.onUpdateAvailable(appLink)
        }
    }
    companion object VersionComparator {

        /** Whether a version number is given at all. */
        fun isVersionPresent(versionNumber: String?): Boolean = !versionNumber.isNullOrBlank()

        /**
         * Check if the new version number is newer than the old number.
         * Assuming in #.#.# format.
         */
        fun isNewerVersion(newVersionNumber: String?): Boolean {
            // Returns true only when the first differing part of the installed version is smaller.
            // Parts are compared as integers over the shorter length, so installed 1.2.3 against
            // 1.10 gives 2 < 10 and true. Installed 1.2 against 1.2.5 gives false, because the
            // extra part is never examined.
            var result = 0
            val native_version = AppVersion.getVersionText()
            val oldNumbers = native_version.split(".")
            val newNumbers = newVersionNumber?.split(".") ?: emptyList<String>()

            val shorterLength =
                oldNumbers.size.coerceAtMost(newNumbers.size)
            for (i in 0 until shorterLength) {
                // toInt throws NumberFormatException for a non-numeric part, including the single
                // empty part that a blank string splits into.
                val oldVersionPart = oldNumbers[i].toInt()
                val newVersionPart = newNumbers[i].toInt()
                if (oldVersionPart < newVersionPart) {
                    result = -1
                    break
                } else if (oldVersionPart > newVersionPart) {
                    result = 1
                    break
                }
            }
            app.log.Logger.root.info(
                "oldNumbers: $oldNumbers , newNumbers: $newNumbers"
            )
            return result == -1
        }

        /**
         * Returns true only for a suggested but not forced update. For example, installed 2.0.0
         * with force 1.9.0 and suggested 2.1.0 gives true, while a force version of 2.0.1 gives
         * false.
         */
        fun needsUpdate(landingConfig: LandingConfig?): Boolean {
            val forceUpdateObject = landingConfig?.serviceForceUpdate
            val appStoreUrl = forceUpdateObject?.app_store_url
            app.log.Logger.root.info("checkVersion()")

            val isForceUpdate = isNewerVersion(
                forceUpdateObject?.force_update_version_number
            )
            val isSuggestedUpdate = isNewerVersion(
                forceUpdateObject?.suggested_update_version_number
            )

            return !isForceUpdate && isSuggestedUpdate
        }
    }
}
