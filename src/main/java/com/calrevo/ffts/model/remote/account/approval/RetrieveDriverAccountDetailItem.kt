/*
 * Holds one vehicle row of a driver account approval detail, with every field except vehicleId
 * nullable, and picks its pairing option label for the current app language through
 * LanguageHelper.
 */
package com.calrevo.ffts.model.remote.account.approval

import language.LanguageHelper

data class RetrieveDriverAccountDetailItem(
    val aprvDetailId: Long?,
    val num_vehicle: Long?,
    val pairing_option: String?,
    var pairing_option_en: String?,
    var pairing_option_tc: String?,
    var pairing_option_sc: String?,
    val remark: String?,
    val vehicleGpId: Long?,
    val vehicleId: Int,
    val vehicle_class: String?,
    val vehicle_group: String?,
    val vrm: String?,
    var driver_ac_name: String?,
    var driver_ac_no: String?,
) {
    /** Pairing option text for the current app language, English by default. */
    fun getPairingOption(): String? {
        // An unrecognised code such as "jp" falls back to English, and a null localized field
        // returns null instead of pairing_option.
        return when (LanguageHelper.getLanguageCode()) {
            "en" -> this.pairing_option_en
            "tc" -> this.pairing_option_tc
            "sc" -> this.pairing_option_sc
            else -> this.pairing_option_en
        }
    }
}
