/*
 * Turns an array of integer codes into OtpConfig entries in the same order: code 0 yields a
 * TEXTVIEW entry with a fixed text config, and code 1 yields an EDITTEXT entry whose edit config
 * holds a color resolved from the activity. Each entry carries both configs, with the unused one
 * default-constructed. The two preset methods only pass fixed code arrays to buildConfigs.
 */
package app.otp

import androidx.core.content.ContextCompat
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.otp.OtpConfig
import com.calrevo.ffts.model.local.otp.OtpEdittextConfig
import com.calrevo.ffts.model.local.otp.OtpTextviewConfig
import com.calrevo.ffts.model.local.otp.OtpType
import com.veldevex.core.activity.BaseActivity

/**
 * Factory for creating OTP configurations.
 */
object OtpConfigFactory {
    /**
     * Creates an 8-item OTP configuration with five EditTexts framed by TextViews.
     */
    fun createDefaultConfigs(act: BaseActivity): ArrayList<OtpConfig> {
        // The codes give one TextView, five EditTexts, then two TextViews, so the result has eight
        // entries.
        return buildConfigs(act, arrayOf(0, 1, 1, 1, 1, 1, 0, 0))
    }

    /**
     * Creates a 4-item OTP configuration (all EditTexts).
     */
    fun createShortConfigs(act: BaseActivity): ArrayList<OtpConfig> {
        return buildConfigs(act, arrayOf(1, 1, 1, 1))
    }

    /**
     * Builds an OTP configuration based on a type list.
     * 0 represents TextView, 1 represents EditText.
     */
    fun buildConfigs(act: BaseActivity, list: Array<Int>): ArrayList<OtpConfig> {
        val otpConfigs = ArrayList<OtpConfig>()
        if (list.isEmpty()) {
            return otpConfigs
        }

        // Codes other than 0 or 1 match no branch and are skipped, so [0, 2, 1] yields just two
        // entries.
        for (config in list) {
            when (config) {
                0 -> otpConfigs.add(
                    OtpConfig(
                        OtpType.TEXTVIEW,
                        createTextViewConfig(),
                        OtpEdittextConfig()
                    )
                )
                1 -> otpConfigs.add(
                    OtpConfig(
                        OtpType.EDITTEXT,
                        OtpTextviewConfig(),
                        createEditTextConfig(act)
                    )
                )
            }
        }

        return otpConfigs
    }

    private fun createTextViewConfig(): OtpTextviewConfig {
        return OtpTextviewConfig(
            12,
            "*"
        )
    }

    /**
     * The activity is needed only to resolve the color resource through ContextCompat when the
     * config is built.
     */
    private fun createEditTextConfig(act: BaseActivity): OtpEdittextConfig {
        return OtpEdittextConfig(
            1,
            ContextCompat.getColor(act, R.color.color_525255),
            false
        )
    }
}
