/*
 * Fills a form's name input from user-name title data, either from the first stored title entry or
 * from the entry matching a sub-login account's numeric title. The entry picked last is kept in
 * currentTitle.
 */
package com.calrevo.ffts.ui.account

import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import com.calrevo.ffts.model.local.user.SettingPersonalInfoData
import com.calrevo.ffts.model.local.user.UserNameTitleData
import com.veldevex.core.activity.BaseActivity
import app.binding.FormBinding2

class AccountTitleBinder(
    private val act: BaseActivity,
    private val viewBinding: FormBinding2,
) {

    private var currentTitle: UserNameTitleData? = null

    fun refreshUserName() {
        val titleDatas = SettingPersonalInfoData.getUserNameTitleData(act)
        // Needs at least one entry: an empty list throws IndexOutOfBoundsException.
        currentTitle = titleDatas[0]
        viewBinding.nameInput.setText(currentTitle?.name)
    }

    /**
     * Same steps as refreshUserName, with the same need for a non-empty list.
     */
    fun reloadUserName() {
        val titleDatas = SettingPersonalInfoData.getUserNameTitleData(act)
        currentTitle = titleDatas[0]
        viewBinding.nameInput.setText(currentTitle?.name)
    }

    fun showSubLoginTitle(subLoginAccountData: SubLoginAccountData) {
        // A title that is not an integer, such as "abc", becomes a null id for the lookup; when
        // the lookup returns no entry, the input is set to an empty string.
        val titleId = try {
            subLoginAccountData.title.toInt()
        } catch (ex: Exception) {
            null
        }
        currentTitle = UserNameTitleData.getDataByEnumID(act, titleId)
        viewBinding.nameInput.setText(currentTitle?.name ?: "")
    }
}
