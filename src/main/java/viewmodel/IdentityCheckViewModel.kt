package viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.promotion.PromotionRepository

class IdentityCheckViewModel (private val promotionRepository: PromotionRepository) : ViewModel() {
    /**
     * Forwards to createInactiveDSVAAccount with the arguments unchanged and in the same order.
     */
    fun verifyIdentity(name: String, idNo: String, companyRegNo: String) = promotionRepository.createInactiveDSVAAccount(name, idNo, companyRegNo)
}
