/*
 * Describes one toll domain with English, traditional and simplified Chinese descriptions, picks
 * the one that suits a locale, and is Serializable.
 */
package com.calrevo.ffts.model.remote.account

import java.io.Serializable
import java.util.Locale

data class TollDomain(
    var toll_domain_abb: String?,
    var toll_domain_capacity: Int?,
    var toll_domain_code: String?,
    var toll_domain_desc: String?,
    var toll_domain_desc_tc: String?,
    var toll_domain_desc_sc: String?,
    var toll_domain_status_id: String?,
    var toll_domain_id: Int?,
    var isChecked: Boolean = false
) : Serializable{

    /**
     * Only zh-HK and zh-CN choose Chinese text; null and every other locale, such as zh-TW, fall
     * back to toll_domain_desc, which may itself be null.
     */
    fun getDisplayNameByLanguage(newLocale: Locale?): String? {

        if (newLocale == null)
            return toll_domain_desc

        if (newLocale.language == "zh" && newLocale.country == "HK")
            return toll_domain_desc_tc
        else if (newLocale.language == "zh" && newLocale.country == "CN")
            return toll_domain_desc_sc
        else if (newLocale.language == "en")
            return toll_domain_desc
        else
            return toll_domain_desc
    }
}
