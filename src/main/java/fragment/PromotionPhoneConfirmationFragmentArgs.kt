package fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData

/**
 * The promotion's phone page's arguments, read from the keys its Directions write: the landing data
 * (whose licence number the page names), back disabled, joined through the partner login, and the
 * card chosen for auto top-up.
 */
data class PromotionPhoneConfirmationFragmentArgs(
    val vehicle: PromotionLandingData,
    val isFromSignup: Boolean,
    val isJoinCalrevoClub: Boolean,
    val selectedCreditCard: PromotionCreditCardData?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionPhoneConfirmationFragmentArgs {
            bundle.classLoader = PromotionLandingData::class.java.classLoader
            return PromotionPhoneConfirmationFragmentArgs(
                requireNotNull(bundle.getParcelable("promotionLandingData")) { "promotionLandingData is missing" },
                bundle.getBoolean("isBackDisabled"),
                bundle.getBoolean("isFromCalrevo"),
                bundle.getParcelable("selectedCard"),
            )
        }
    }
}
