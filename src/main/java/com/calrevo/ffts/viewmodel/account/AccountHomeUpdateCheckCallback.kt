/*
 * Once the app version check reports it is done, this logs the event and asks the model to
 * retrieve the remote config for the fragment's activity. When that listener's onFilterChanged
 * fires, it has the model handle the account summary with the given loading listeners.
 */
package com.calrevo.ffts.viewmodel.account

import callback.FilterChangedListener
import update.UpdateCheckCallback
import app.log.Logger
import app.ui.base.BaseFragment

class AccountHomeUpdateCheckCallback(private val model: AccountHomeViewModel, private val fragment: BaseFragment, private val loading: LoadingEventListeners) : UpdateCheckCallback {

    override fun onCheckDone() {
        Logger.root.verbose("checkAppVersion")
        model.retrieveRemoteConfig(fragment.act, object : FilterChangedListener {
            override fun onFilterChanged() {
                model.handleAccountSummary(loading)
            }
        })
    }
}
