/*
 * Keeps the id and display text of one notification method in SharedPref under a single key. load
 * reads the stored holder back, returns an empty holder if the lookup yields null, or returns null
 * without a context. savedMethodDisplay copies both values from a NotificationsDisplayData, and
 * deleteMethodDisplay sets both to null. Each of them then writes the object through the
 * application context rather than a context passed in.
 */
package com.calrevo.ffts.model.remote.inbox.data

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import kotlinx.coroutines.runBlocking
import java.io.Serializable

data class NotificationsDisplayDataHolder(
        var methodDisplay: String? = null,
        var methodID:Int? = null
): Serializable
{

    companion object {

        private const val savedKey = "SAVED_Notifications"

        fun load(context: Context?): NotificationsDisplayDataHolder? {
            if (context == null) return null
            return SharedPref.getInstance(context).getSerializableValue(
                savedKey,
                null,
                NotificationsDisplayDataHolder::class.java
            ) ?: NotificationsDisplayDataHolder()
        }
    }

    fun saveIntoSharedPref()
    {
        // Nothing is saved when MainApplication.application returns null.
        MainApplication.application?.let { SharedPref.getInstance(it).setSerializableValue(savedKey, this) }

    }

    fun deleteMethodDisplay()
    {
        // runBlocking runs this block on the calling thread and blocks until it ends, though
        // nothing inside it suspends.
        runBlocking {
            methodID = null
            methodDisplay = null
            saveIntoSharedPref()
        }
    }
    fun savedMethodDisplay(data: NotificationsDisplayData)
    {
        methodDisplay = data.methodDisplay
        methodID = data.methodId
        saveIntoSharedPref()
    }

}
