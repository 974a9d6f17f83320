/*
 * Reads the partner-login page's one required argument, the promotion landing data, from a
 * navigation Bundle.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData

/** The promotion's partner-login page's argument, as ActionPromotionRedirectFragmentDirections.actionToCalrevo writes it. */
data class AutotollAccountLoginArgs(val promotionLandingData: PromotionLandingData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutotollAccountLoginArgs {
            // The class loader lets the Parcelable be unmarshalled; a missing entry makes
            // requireNotNull throw IllegalArgumentException.
            bundle.classLoader = PromotionLandingData::class.java.classLoader
            return AutotollAccountLoginArgs(requireNotNull(bundle.getParcelable("promotionLandingData")) { "promotionLandingData is missing" })
        }
    }
}
