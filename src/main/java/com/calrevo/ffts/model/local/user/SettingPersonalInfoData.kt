/*
 * Builds a fresh list of three name titles in fixed order Mr, Mrs, Miss, each pairing the
 * UserNameTitle's value, its localized label from string resources, and the constant itself.
 */
package com.calrevo.ffts.model.local.user

import android.content.Context
import com.calrevo.ffts.R.string
import com.veldevex.core.model.locale.UserNameTitle

object SettingPersonalInfoData {

    fun getUserNameTitleData(context: Context) : List<UserNameTitleData> {
        val titleData = mutableListOf<UserNameTitleData>()
        // Inside run, value and this refer to the enum constant.
        UserNameTitle.Mr.run {
            titleData.add(UserNameTitleData(value, context.getString(string.ffts_input_title_mr), this))
        }
        UserNameTitle.Mrs.run {
            titleData.add(UserNameTitleData(value, context.getString(string.ffts_input_title_mrs), this))
        }
        UserNameTitle.Miss.run {
            titleData.add(UserNameTitleData(value, context.getString(string.ffts_input_title_miss), this))
        }
        return titleData
    }
}
