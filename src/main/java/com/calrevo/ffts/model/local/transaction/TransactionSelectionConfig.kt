/*
 * Holds the transaction the user has currently selected and keeps it in SharedPref under its own
 * key. It uses the same pattern as the filter config: load returns the saved object or an empty
 * one, saveIntoSharedPreference writes the whole object, and reset clears the key. Changes to
 * selectedTransaction persist only after a save.
 */
package com.calrevo.ffts.model.local.transaction

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class TransactionSelectionConfig : Serializable {

    companion object {
        private const val SP_TransactionSelectionConfig = "SP_TransactionSelectionConfig"

        fun load(context: Context?): TransactionSelectionConfig? {
            // A null context gives null, not an empty config.
            if (context == null) return null
            val config = SharedPref.getInstance(context).getSerializableValue(
                SP_TransactionSelectionConfig, null, TransactionSelectionConfig::class.java
            )
            return config ?: TransactionSelectionConfig()
        }

        fun reset() {
            // The reset is logged under the transactionTest tag before the key is cleared.
            Logger.root.tag("transactionTest").info("TransactionSelectionConfig.reset()")
            MainApplication.application?.let {
                SharedPref.getInstance(it).setSerializableValue(SP_TransactionSelectionConfig, null)
            }
        }
    }

    /**
     * Stays null until it is assigned. It is stored together with the config, so TransactionData
     * must serialize as well.
     */
    var selectedTransaction: TransactionData? = null

    fun saveIntoSharedPreference() {
        // Nothing is written while MainApplication.application is null.
        MainApplication.application?.let {
            SharedPref.getInstance(it).setSerializableValue(SP_TransactionSelectionConfig, this)
        }
    }

}
