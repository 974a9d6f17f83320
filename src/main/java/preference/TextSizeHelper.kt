package preference

import android.content.Context
import android.content.res.Configuration
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.TextSizeEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref

/** The text size chosen in the language settings, kept in SharedPref, and its scale on a screen's texts. */
object TextSizeHelper {
    private const val SP_TEXT_SIZE = "SP_TextSize"

    fun getTextSize(context: Context): TextSizeEnum =
        TextSizeEnum.values().firstOrNull { it.name == SharedPref.getInstance(context).getValue(SP_TEXT_SIZE, null as String?) }
            ?: TextSizeEnum.Small

    fun saveTextSize(textSize: TextSizeEnum) {
        MainApplication.application?.let { SharedPref.getInstance(it).setValue(SP_TEXT_SIZE, textSize.name) }
    }

    /** Scales the context's texts by [ratio] (1.0 is the normal size). */
    @Suppress("DEPRECATION")
    fun setTextSize(context: Context, ratio: Float) {
        val resources = context.resources
        val config = Configuration(resources.configuration).apply { fontScale = ratio }
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
