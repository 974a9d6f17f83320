/*
 * Wraps another version-check listener. Each event is logged and then passed on to it. After a
 * soft update or no update, the completion callback's onCheckDone also runs. A forced update is
 * only passed on, so onCheckDone never follows it.
 */
package com.calrevo.ffts.viewmodel.account

import update.UpdateCheckCallback
import app.log.Logger
import version.VersionControlManager

class AccountHomeUpdateListener(private val listener: VersionControlManager.VersionCheckListener, private val onComplete: UpdateCheckCallback) : VersionControlManager.VersionCheckListener {

    override fun onUpdateAvailable(updateUrl: String) {
        Logger.root.info("onSoftUpdate()")
        listener.onUpdateAvailable(updateUrl)
        onComplete.onCheckDone()
    }

    override fun onForceUpdate() {
        Logger.root.info("onForceUpdate()")
        listener.onForceUpdate()
    }

    override fun onNoUpdate() {
        Logger.root.info("onNoUpdate()")
        listener.onNoUpdate()
        onComplete.onCheckDone()
    }
}
