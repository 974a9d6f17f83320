/*
 * Saves the vehicle class list under one SharedPref key and loads it back whole. Each write
 * replaces the stored list. Reads go through Gson, and an empty list comes back when the context,
 * the stored value or the parse is missing.
 */
package com.calrevo.ffts.model.datasources

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.vehiclemanage.VehicleClass
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veldevex.core.model.locale.sharedpref.SharedPref

object VehicleClassDataSources {
    private const val SP_VehicleClass = "SP_VehicleClass"

    fun deleteAndInsertAll(vehicleClassList: ArrayList<VehicleClass>?) {
        MainApplication.application?.let {
            SharedPref.getInstance(it).setSerializableValue(
                SP_VehicleClass,
                vehicleClassList ?: arrayListOf<VehicleClass>()
            )
        }
    }

    fun queryAllData(): ArrayList<VehicleClass> {
        val mContext = MainApplication.application ?: return arrayListOf()
        val sharedPref = SharedPref.getInstance(mContext)

        val listItems =
            try {
                // Any exception here, including the one from !! when nothing was stored, is logged
                // and falls back to an empty list.
                Gson().fromJson<ArrayList<VehicleClass>>(
                    sharedPref.getValue(SP_VehicleClass, "") ?: "[]",
                    object : TypeToken<ArrayList<VehicleClass>>() {}.type
                )!!
            } catch (e: Exception) {
                Logger.root.error(e)
                arrayListOf()
            }
        return listItems
    }
}
