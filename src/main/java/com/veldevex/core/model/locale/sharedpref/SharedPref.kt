package com.veldevex.core.model.locale.sharedpref

import android.content.Context
import android.content.SharedPreferences
import app.log.Logger
import com.calrevo.ffts.model.local.account.LoginInfo
import com.google.gson.Gson
import java.io.Serializable

/**
 * The app's key-value store in one SharedPreferences file: the RSA key, the API and session
 * tokens, the account configs and the settings. A Serializable value is kept as its JSON text, the
 * form in which the data sources read their lists back.
 */
class SharedPref private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getValue(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun getValue(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun setValue(key: String, value: String?) {
        if (value == null) removeValue(key) else prefs.edit().putString(key, value).apply()
    }

    /** A null value removes the key. */
    fun setValue(key: String, value: Boolean?) {
        if (value == null) removeValue(key) else prefs.edit().putBoolean(key, value).apply()
    }

    fun removeValue(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** A null value removes the key. */
    fun setSerializableValue(key: String, value: Serializable?) {
        if (value == null) {
            removeValue(key)
            return
        }
        prefs.edit().putString(key, Gson().toJson(value)).apply()
    }

    /** The stored value, or [defaultValue] when the key is missing or no longer reads as [clazz]. */
    fun <T> getSerializableValue(key: String, defaultValue: T?, clazz: Class<T>): T? {
        val text = prefs.getString(key, null) ?: return defaultValue
        return try {
            Gson().fromJson(text, clazz) ?: defaultValue
        } catch (e: Exception) {
            Logger.root.error(e, "getSerializableValue(), key: $key")
            defaultValue
        }
    }

    fun getLoginInfo(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun setLoginInfo(loginInfo: LoginInfo) {
        prefs.edit()
            .putBoolean(LoginInfo.SP_LoginInfoToastKey, loginInfo.showToast)
            .putBoolean(LoginInfo.SP_LoginInfoRVOToastKey, loginInfo.isRVOToastShowed)
            .putBoolean(LoginInfo.SP_LoginInfoEncourageAutoPaymentToastKey, loginInfo.isEncourageAutoPaymentShowed)
            .apply()
    }

    /** Writes the pending changes to disk now. */
    fun commit(): Boolean = prefs.edit().commit()

    companion object {
        private const val PREF_NAME = "SharedPref"

        /** A view of the app's store; Android keeps one SharedPreferences per file, so this is cheap. */
        @JvmStatic
        fun getInstance(context: Context): SharedPref = SharedPref(context)
    }
}
