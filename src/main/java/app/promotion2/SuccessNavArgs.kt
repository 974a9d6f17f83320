package app.promotion2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionDSVAResultData

/** PromotionSuccessDSVAFragment's argument: the stored-value set-up that joining the promotion made, under the key its Directions write. */
data class SuccessNavArgs(val info: PromotionDSVAResultData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessNavArgs {
            bundle.classLoader = SuccessNavArgs::class.java.classLoader
            return SuccessNavArgs(requireNotNull(bundle.getParcelable<PromotionDSVAResultData>("dsvaResultData")) { "dsvaResultData is missing" })
        }
    }
}
