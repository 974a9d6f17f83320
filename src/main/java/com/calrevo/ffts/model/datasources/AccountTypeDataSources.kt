/*
 * Caches the account type list as one value under a single SharedPref key and reads it back to
 * find one entry by id. deleteAndInsertAll replaces the whole stored list, and queryAllData parses
 * it with Gson and searches it, so a lookup sees only what the last write stored. Neither touches
 * storage when MainApplication.application is null.
 */
package com.calrevo.ffts.model.datasources

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.account.AccountTypeListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.model.locale.sharedpref.SharedPref

object AccountTypeDataSources {
    private const val SP_AccountTypeData = "SP_AccountTypeData"


    /**
     * A null list is stored as an empty list, so later lookups find nothing instead of failing.
     */
    fun deleteAndInsertAll(accountTypeList: ArrayList<AccountTypeListItem?>?) {
        MainApplication.application?.let {
            SharedPref.getInstance(it).setSerializableValue(
                SP_AccountTypeData,
                accountTypeList ?: arrayListOf<AccountTypeListItem?>()
            )
        }
    }


    fun queryAllData(accountTypeID: Int?): AccountTypeListItem? {
        val mContext = MainApplication.application ?: return null
        val sharedPref = SharedPref.getInstance(mContext)

        val listItems =
            try {
                // An unset key reads as an empty string, which Gson parses to null. The !! then
                // throws, and the catch turns that into an empty list.
                Gson().fromJson<ArrayList<AccountTypeListItem>>(
                    sharedPref.getValue(SP_AccountTypeData, "") ?: "[]",
                    object : TypeToken<ArrayList<AccountTypeListItem>>() {}.type
                )!!
            } catch (e: Exception) {
                Logger.root.error(e)
                arrayListOf()
            }

        // Returns the first item whose ti_acct_type_id equals the given id, or null when none
        // match.
        return listItems.find { it.ti_acct_type_id == accountTypeID }
    }
}
