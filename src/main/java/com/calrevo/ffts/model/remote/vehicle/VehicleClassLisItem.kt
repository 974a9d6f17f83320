/*
 * Holds one vehicle class row: its size limits, names in several languages and a screen-side
 * isChecked flag. It is Serializable so it can be passed whole. getVehicleClassName picks the name
 * that matches a locale.
 */
package com.calrevo.ffts.model.remote.vehicle

import language.LanguageHelper
import android.content.Context
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import java.io.Serializable
import java.util.Locale

data class VehicleClassLisItem(
    val b_dimension_check: Boolean,
    val b_visible: Boolean,
    val dc_veh_class_max_h: Double,
    val dc_veh_class_max_l: Double,
    val dc_veh_class_max_w: Double,
    val dc_veh_class_min_h: Double,
    val dc_veh_class_min_l: Double,
    val dc_veh_class_min_w: Double,
    val dt_create_datetime: String,
    val dt_last_update_datetime: String,
    val ti_veh_class_id: Int,
    val vc_create_user_id: Int?,
    val vc_update_user_id: Int?,
    val vc_veh_class: String?,
    val vc_veh_class_abb: String?,
    val vc_veh_class_chi: String?,
    val vc_veh_class_sc: String?,
    val vc_veh_class_code: String?
) : Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts as false.
     */
    var isChecked: Boolean = false

    fun getVehicleClassName(context: Context, currentLocale: Locale? = LanguageHelper.getLocale(context)): String? {
        // Locales are compared by equality, so null or any other locale falls back to
        // vc_veh_class.
        return when (currentLocale) {
            LanguageEnum.ENGLISH.locale -> vc_veh_class
            LanguageEnum.CHINESE_HK.locale -> vc_veh_class_chi
            LanguageEnum.CHINESE_CN.locale -> vc_veh_class_sc
            else -> vc_veh_class
        }
    }

}
