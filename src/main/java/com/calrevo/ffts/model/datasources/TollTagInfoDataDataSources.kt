/*
 * Persists the toll tag info list under one SharedPref key and returns the whole list on read. A
 * write overwrites the previous list entirely, and a null argument stores an empty one. Reads
 * parse the stored text with Gson.
 */
package com.calrevo.ffts.model.datasources

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.tolltag.TollTagInfoData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.model.locale.sharedpref.SharedPref

object TollTagInfoDataDataSources {

    private const val SP_TollTagInfoData = "SP_TollTagInfoData"


    fun deleteAndInsertAll(tollTagInfoList: ArrayList<TollTagInfoData>?) {
        MainApplication.application?.let {
            SharedPref.getInstance(it).setSerializableValue(
                SP_TollTagInfoData,
                tollTagInfoList ?: arrayListOf<TollTagInfoData>()
            )
        }
    }

    fun queryAllData(): ArrayList<TollTagInfoData> {
        // Without an application context the result is an empty list, not null, so callers can
        // iterate it directly.
        val mContext = MainApplication.application ?: return arrayListOf()
        val sharedPref = SharedPref.getInstance(mContext)

        val listItems =
            try {
                // A missing value or malformed JSON is logged and yields an empty list. A missing
                // value makes Gson return null, and the !! then throws.
                Gson().fromJson<ArrayList<TollTagInfoData>>(
                    sharedPref.getValue(SP_TollTagInfoData, "") ?: "[]",
                    object : TypeToken<ArrayList<TollTagInfoData>>() {}.type
                )!!
            } catch (e: Exception) {
                Logger.root.error(e)
                arrayListOf()
            }
        return listItems
    }


}
