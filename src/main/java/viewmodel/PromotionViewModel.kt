/*
 * Passes three promotion requests through to PromotionRepository unchanged. Each returns whatever
 * the repository call returns, and the view model holds no state of its own.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.promotion.PromotionRepository

class PromotionViewModel (private val promotionRepository: PromotionRepository) : ViewModel() {
    fun requestSmsCode(phoneNumber: String) = promotionRepository.joinPromotion(phoneNumber)
    fun submitVerification(tokenId: String, phoneNumber: String) = promotionRepository.cloneAutoPaymentToTopUp(tokenId, phoneNumber)
    fun checkPhoneNumber(phoneNumber: String) = promotionRepository.joinPromotionWithCalrevoClub(phoneNumber)
}
