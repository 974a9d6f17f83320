/*
 * Keeps the user's transaction filter and sort choices and stores them as one serialized object in
 * SharedPref under a fixed key. load reads that object back, or builds defaults when nothing is
 * stored. reset clears the key. The getFormatted methods turn each selection list into a
 * bracketed, comma-separated string, turn the dates into timestamp strings without a zone, and map
 * the sort flag to "desc" or "asc". Edits stay in memory until saveIntoSharedPreference runs. Both
 * saving and reset silently do nothing while MainApplication.application is null.
 */
package com.calrevo.ffts.model.local.transaction

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.account.ChargedTo
import com.calrevo.ffts.model.remote.account.Payer
import com.calrevo.ffts.model.remote.account.TollDomain
import com.calrevo.ffts.model.remote.transaction.filter.VehicleFilterData
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransactionFilterConfig : Serializable {

    companion object {
        /**
         * load, reset and saveIntoSharedPreference all use this one key, so renaming it leaves
         * earlier saved filters unreachable.
         */
        private const val SP_TransactionFilterConfig = "SP_TransactionFilterConfig"

        // Returns the saved config, or a fresh one when nothing was saved yet
        fun load(context: Context?): TransactionFilterConfig? {
            // A null context gives null rather than defaults, so callers must handle both a null
            // result and a default config.
            if (context == null) return null
            val config = SharedPref.getInstance(context).getSerializableValue(
                SP_TransactionFilterConfig, null, TransactionFilterConfig::class.java
            )
            // When SharedPref returns null, the caller gets a config with no filters and
            // newest-first sorting, for which hasFilterApplied is false.
            return config ?: TransactionFilterConfig()
        }

        fun reset() {
            MainApplication.application?.let {
                // Storing null under the key is how the saved filter is cleared.
                SharedPref.getInstance(it).setSerializableValue(SP_TransactionFilterConfig, null)
            }
        }
    }

    var isClearCheckedList = false
    var vehicleNo: List<VehicleFilterData>? = null
    var chargerTo: List<ChargedTo>? = null
    var payer: List<Payer>? = null
    var location: List<TollDomain>? = null
    /**
     * Only startDate counts toward hasFilterApplied; endDate is formatted but not checked there.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var vehicleType: List<VehicleClassLisItem>? = null
    /**
     * True maps to "desc" in getSorting. False counts as an applied filter.
     */
    var isSortByNewToOld = true

    /**
     * Domain ids go in unquoted: ids 3 and 7 give "[3,7]", a single id 5 gives "[5]", and a null
     * or empty list gives "".
     */
    fun getFormattedLocation() =
        if (location.isNullOrEmpty()) ""
        else {
            val sb = StringBuffer()
            location?.let {
                for (d in it.indices) {
                    val data = it[d]
                    if (d == 0) sb.append("[")
                    sb.append("${data.toll_domain_id}")
                    if (d == it.size - 1) sb.append("]")
                    else sb.append(",")
                }
            }
            sb.toString()
        }

    fun getFormattedChargedTo() =
        if (chargerTo.isNullOrEmpty()) ""
        else {
            val sb = StringBuffer()
            chargerTo?.let {
                for (d in it.indices) {
                    val data = it[d]
                    if (d == 0) sb.append("[")
                    // Unlike the location ids, these ids are wrapped in double quotes: ids a and b
                    // give ["a","b"].
                    sb.append("\"${data.id}\"")
                    if (d == it.size - 1) sb.append("]")
                    else sb.append(",")
                }
            }
            sb.toString()
        }

    fun getFormattedPayer() =
        if (payer.isNullOrEmpty()) ""
        else {
            val sb = StringBuffer()
            payer?.let {
                for (d in it.indices) {
                    val data = it[d]
                    if (d == 0) sb.append("[")
                    sb.append("\"${data.id}\"")
                    if (d == it.size - 1) sb.append("]")
                    else sb.append(",")
                }
            }
            sb.toString()
        }

    fun getFormattedVehicleType() =
        if (vehicleType.isNullOrEmpty()) ""
        else {
            val sb = StringBuffer()
            vehicleType?.let {
                for (d in it.indices) {
                    val data = it[d]
                    if (d == 0) sb.append("[")
                    sb.append(data.ti_veh_class_id?.toString())
                    if (d == it.size - 1) sb.append("]")
                    else sb.append(",")
                }
            }
            sb.toString()
        }

    fun getFormattedVehicleList() =
        if (vehicleNo.isNullOrEmpty()) ""
        else {
            val sb = StringBuffer()
            vehicleNo?.let {
                for (d in it.indices) {
                    val data = it[d]
                    if (d == 0) sb.append("[")
                    // Vehicles are identified by their quoted option_display text, not by an id.
                    sb.append("\"${data.option_display}\"")
                    if (d == it.size - 1) sb.append("]")
                    else sb.append(",")
                }
            }
            sb.toString()
        }

    fun getFormattedStartDate(): String? {
        // The pattern has no zone field, and SimpleDateFormat uses the JVM default time zone, not
        // the Calendar's own timeZone. The result is the local wall-clock time, for example
        // 2020-01-05T00:00:00.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // ZONE_OFFSET is logged in milliseconds next to the Calendar's zone, which helps compare
        // them with the default zone used for formatting.
        Logger.root.info("getFormattedStartDate(), startDate: ${startDate?.get(Calendar.ZONE_OFFSET)}, ${startDate?.timeZone}")
        return try {
            // A null startDate returns null without logging an error.
            startDate?.time?.let { simpleDateFormat.format(it) }
        }
        catch (e: Exception) {
            Logger.root.error(e)
            null
        }
    }

    fun getFormattedEndDate(): String? {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        return try {
            endDate?.time?.let { simpleDateFormat.format(it) }
        }
        catch (e: Exception) {
            Logger.root.error(e)
            null
        }
    }

    fun getSorting() = if (isSortByNewToOld) "desc" else "asc"

    /**
     * Each list counts only when it is non-empty. The sort flag counts only when it is set to
     * oldest-first.
     */
    fun hasFilterApplied() = vehicleNo.isNullOrEmpty() == false
            || chargerTo.isNullOrEmpty() == false
            || payer.isNullOrEmpty() == false
            || location.isNullOrEmpty() == false
            || startDate != null
            || vehicleType.isNullOrEmpty() == false
            || isSortByNewToOld == false

    /**
     * Writes the whole object, all lists included. Nothing is written when the application
     * reference is null.
     */
    fun saveIntoSharedPreference() {
        MainApplication.application?.let {
            SharedPref.getInstance(it).setSerializableValue(SP_TransactionFilterConfig, this)
        }
    }

}
