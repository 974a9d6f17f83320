/*
 * Persists a list of checked pairing driver items as one serialized value in shared preferences
 * under a fixed key. A caller fills checkedItem and calls save, the companion's clear writes null
 * under the same key, and getLastDataFromSharedPreference reads the value back. Both save and
 * clear do nothing when MainApplication.application is null, and both call commit after setting
 * the value.
 */
package com.calrevo.ffts.model.local.paring

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class CheckedDriverCheckInStatusConfig : Serializable {

    var checkedItem: ArrayList<PairingDriverListItem> = ArrayList()

    fun save() {
        Logger.debug("CheckedDriverCheckInStatusConfig.save(), this.size: ${this.checkedItem.size}")

        val sharedPref = MainApplication.application.let {
            return@let if (it != null) {
                SharedPref.getInstance(it)

            } else {
                // This return leaves save itself, not just the let block, so nothing is written
                // when there is no application.
                return
            }
        }

        sharedPref.setSerializableValue(SHARED_PREFERENCE_CheckedDriverCheckInStatusConfig, this)

        sharedPref.commit()
    }

    companion object {

        private const val SHARED_PREFERENCE_CheckedDriverCheckInStatusConfig = "SHARED_PREFERENCE_CheckedDriverCheckInStatusConfig"

        fun clear() {
            Logger.debug("CheckedDriverCheckInStatusConfig.clear()")

            val sharedPref = MainApplication.application.let {
                return@let if (it != null) {
                    SharedPref.getInstance(it)

                } else {
                    return
                }
            }

            sharedPref.setSerializableValue(SHARED_PREFERENCE_CheckedDriverCheckInStatusConfig, null)

            sharedPref.commit()
        }

        fun getLastDataFromSharedPreference(myApp: Context?): CheckedDriverCheckInStatusConfig? {
            if (myApp == null) {
                return null
            }

            val config = SharedPref.getInstance(myApp).let {
                it.getSerializableValue(SHARED_PREFERENCE_CheckedDriverCheckInStatusConfig, null, CheckedDriverCheckInStatusConfig::class.java)
            }

            // When getSerializableValue gives null, a fresh empty config is returned instead, so
            // callers get null only for a null context.
            return config ?: CheckedDriverCheckInStatusConfig()
        }
    }
}
