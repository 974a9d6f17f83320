package app.promotion2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionLandingData

/**
 * The promotion's redirect page's arguments, as ActionPromotionLandingFragmentDirections writes them:
 * the landing data, and whether the account fully matches the promotion (its stored-value account
 * and card are set up), which the page reads as having that account.
 */
data class RedirectNavArgs(val landingData: PromotionLandingData, private val isFullyMatched: Boolean) : NavArgs {
    fun hasBankAccount(): Boolean = isFullyMatched

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedirectNavArgs {
            bundle.classLoader = PromotionLandingData::class.java.classLoader
            val data = requireNotNull(bundle.getParcelable<PromotionLandingData>("promotionLandingData")) { "promotionLandingData is missing" }
            return RedirectNavArgs(data, bundle.getBoolean("isFullyMatched"))
        }
    }
}
