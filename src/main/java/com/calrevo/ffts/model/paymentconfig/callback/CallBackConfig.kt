/*
 * Records which kind of flow a callback belongs to and keeps it as one serializable value under a
 * fixed shared-preference key. save() stores the instance, clear() stores null under the same key,
 * and getLastDataFromSharedPreference reads it back. Both writes go through
 * MainApplication.application and do nothing when it is null.
 */
package com.calrevo.ffts.model.paymentconfig.callback

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class CallBackConfig(var callBackTypeEnum: CallBackTypeEnum) :
    Serializable {

    companion object {

        private const val SHARED_PREFERENCE_CallBackConfig = "SHARED_PREFERENCE_CallBackConfig"


        /**
         * Writes null under the same key that save() and the reader use, then commits.
         */
        fun clear() {
            Logger.root.info("CallBackConfig.clear()")


            val myApp = MainApplication.application
            myApp?.let {

                val sharedPref = SharedPref.getInstance(it)
                sharedPref.setSerializableValue(
                    SHARED_PREFERENCE_CallBackConfig,
                    null
                )  // Store it with the `Key` variable
                sharedPref.commit()
            }

        }

        /**
         * Returns null for a null Context; otherwise null is passed as the fallback value for the
         * read.
         */
        fun getLastDataFromSharedPreference(myApp: Context?): CallBackConfig? {
            return if (myApp == null) null

            else SharedPref.getInstance(
                myApp
            ).getSerializableValue(
                SHARED_PREFERENCE_CallBackConfig,
                null,
                CallBackConfig::class.java
            )
        }

    }

    fun save() {
        val myApp = MainApplication.application
        myApp?.let {
            val sharedPref = SharedPref.getInstance(it)
            sharedPref.setSerializableValue(
                SHARED_PREFERENCE_CallBackConfig,
                this
            )  // Store it with the `Key` variable
            sharedPref.commit()

        }

    }

}
