package util

import android.util.Patterns

object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** True for a web address that a browser or web view can open. */
    @JvmStatic
    fun isValid(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url.trim()).matches()

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = isValid(url)
}
