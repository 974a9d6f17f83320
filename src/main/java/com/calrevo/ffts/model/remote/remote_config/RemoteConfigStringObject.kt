/*
 * Holds three language variants of one text and returns the variant whose language enum locale
 * equals the given locale.
 */
package com.calrevo.ffts.model.remote.remote_config

import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import java.io.Serializable
import java.util.Locale

data class RemoteConfigStringObject(var en: String?, var tc: String?, var sc: String?): Serializable{
    fun getStringByLanguage(currentLocale: Locale): String?

    {

        var retStr: String? = null

        // Uses Locale equality, so the locale must match the enum's locale exactly; any other
        // locale falls back to en.
        if (currentLocale == LanguageEnum.ENGLISH.locale)
            retStr = en
        else if (currentLocale == LanguageEnum.CHINESE_HK.locale)
            retStr = tc
        else if (currentLocale == LanguageEnum.CHINESE_CN.locale)
            retStr = sc
        else
            retStr = en

        return retStr

    }
}
