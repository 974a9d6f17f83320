/*
 * Gives the UI layer three ways to associate a VTT and one payment-method lookup. Each method is a
 * single call passed straight to a repository, and no state is kept between calls. The three
 * association methods all go to the VTT repository and differ only in their request type, while
 * the payment lookup goes to the second repository.
 */
package app.associate

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithConfirmationLinkReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithLoginedTokenReq
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithUserCredentialReq
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.repository.vtt.AssociateVTTRepository

class AssociateViewModel(
    private val repository: com.calrevo.ffts.repository.vtt.AssociateVTTRepository,
    private val paymentManagementRepository: PaymentManagementRepository
) : ViewModel() {

    fun associateWithLoginedToken(
        request: AssociateVttWithLoginedTokenReq
    ) = repository.associateVttWithLoginedToken(request)

    fun associateWithUserCredential(
        request: AssociateVttWithUserCredentialReq
    ) = repository.associateVttWithUserCredential(request)

    fun associateWithConfirmationLink(
        request: AssociateVttWithConfirmationLinkReq
    ) = repository.associateVttWithConfirmationLink(request)


    /**
     * Returns whatever the payment repository yields, with no caching or transformation here.
     */
    fun loadPaymentManagement() = paymentManagementRepository.retrievePaymentMethod()
}
