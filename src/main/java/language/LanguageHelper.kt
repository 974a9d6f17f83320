package language

import android.content.Context
import android.content.res.Configuration
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.service.ConstantUtils.LanguageEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.util.Locale

/**
 * The app's language: English (en-US), Traditional Chinese (zh-HK) or Simplified Chinese (zh-CN),
 * chosen in the settings and kept in SharedPref; until one is chosen, the device's language if it
 * is one of them, else English. The server and the web pages name them "en", "tc" and "sc".
 */
object LanguageHelper {

    private const val SP_Language = "SP_Language"

    val ENGLISH: Locale = Locale("en", "US")
    val CHINESE_HK: Locale = Locale("zh", "HK")
    val CHINESE_CN: Locale = Locale("zh", "CN")
    private val supported = listOf(ENGLISH, CHINESE_HK, CHINESE_CN)

    val instance: LanguageHelper get() = this

    /** The chosen locale; [context] may be null, then the running app's store is read. */
    fun getLocale(context: Context?): Locale {
        val store = (context ?: MainApplication.application)?.let { SharedPref.getInstance(it) }
        store?.getValue(SP_Language, null as String?)?.let { tag ->
            supported.firstOrNull { it.toLanguageTag() == tag }?.let { return it }
        }
        val device = Locale.getDefault()
        return supported.firstOrNull { it == device }
            ?: supported.firstOrNull { it.language == device.language && device.language != "zh" }
            ?: if (device.language == "zh") CHINESE_HK else ENGLISH
    }

    fun locale(context: Context?): Locale = getLocale(context)

    fun currentLanguage(context: Context?): Locale = getLocale(context)

    fun getCurrentLanguage(context: Context?): Locale = getLocale(context)

    fun loadLanguage(context: Context?): Locale = getLocale(context)

    /** "en", "tc" or "sc": the language as the server and the web pages name it. */
    fun getLanguage(context: Context?): String = when (getLocale(context)) {
        CHINESE_HK -> "tc"
        CHINESE_CN -> "sc"
        else -> "en"
    }

    fun languageCode(context: Context?): String = getLanguage(context)

    fun currentLanguageCode(context: Context?): String = getLanguage(context)

    fun getLanguageCode(): String = getLanguage(null)

    /** The chosen language's own name, as the language list shows it. */
    fun currentLanguageName(context: Context): String = context.getString(
        (LanguageEnum.values().firstOrNull { it.locale == getLocale(context) } ?: LanguageEnum.ENGLISH).resId
    )

    /** Keeps [locale] as the app's language; the screens show it once [applyLocale] runs. */
    fun setLanguage(locale: Locale) {
        MainApplication.application?.let { SharedPref.getInstance(it).setValue(SP_Language, locale.toLanguageTag()) }
    }

    fun setLocale(locale: Locale) = setLanguage(locale)

    /** Puts the chosen language into [context]'s resources, so its strings and web views use it. */
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context?) {
        context ?: return
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun applyLanguage(context: Context?) = applyLocale(context)

    fun updateLanguage(context: Context?) = applyLocale(context)
}
