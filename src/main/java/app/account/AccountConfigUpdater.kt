package app.account

import com.calrevo.ffts.model.local.account.AccountConfig

/** Changes the view models make to the stored account config off the main thread; each gives the saved config back. */
class AccountConfigUpdater {

    /** Marks the time-varying toll plan as checked for the account and saves it. */
    fun update(accountConfig: AccountConfig?): AccountConfig? = accountConfig?.apply {
        timeVaryingPlanChecked = true
        saveIntoSharedPref()
    }

    /** Records whether the SMS notification toast was shown before the account set notifications up, and saves it. */
    fun updateToastBeforeSetting(accountConfig: AccountConfig?, isToastBeforeSetting: Boolean): AccountConfig? =
        accountConfig?.apply {
            smsToastBeforeSetting = isToastBeforeSetting
            saveIntoSharedPref()
        }
}
