/*
 * Loads the account config and related settings through each class's load(context) and hands them
 * to the view model. Two values are posted and the rest are assigned directly. The loaded
 * AccountConfig also goes into the shared ref so a completion handler can pass it on.
 */
package com.calrevo.ffts.viewmodel.account

import android.content.Context
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.remote_config.TimeVaryingTollRemoteConfig
import com.calrevo.ffts.ui.main.landing.LandingConfig
import kotlin.jvm.internal.Ref

internal fun retrieveSharedPreference(config: Ref.ObjectRef<AccountConfig>, context: Context, model: AccountHomeViewModel) {
    // The ref is filled first, so it already holds the config even if a later load throws.
    config.element = AccountConfig.load(context)
    model.accountConfigData.postValue(config.element)
    model.loginInfo = LoginInfo.load(context)
    model.dsvaStatusData.postValue(NavigationBreadCrumbConfig.load(context))
    model.timeVaryingTollConfig = TimeVaryingTollRemoteConfig.load(context)
    model.landingConfig = LandingConfig.load(context)
}
