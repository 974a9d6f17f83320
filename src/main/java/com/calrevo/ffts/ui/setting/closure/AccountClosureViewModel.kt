/*
 * Serves the account-closure screen by passing each call to one repository and returning that
 * result unchanged. The closure request goes to the change-account repository, the account summary
 * to the account repository, and the bank name list to the payment repository.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.account.ChangeAccountRepository
import com.calrevo.ffts.repository.payment.PaymentRepository

class AccountClosureViewModel (
    private val accountRepository: AccountRepository,
    private val paymentRepository: PaymentRepository,
    private val changeAccountRepository: ChangeAccountRepository,
    private var otpRepository: OtpRepository
) : ViewModel() {

    fun requestAccountClosure(
        request: AccountClosureRequest
    ) = changeAccountRepository.accountClosureRequest(request)

    fun getAccountData() = accountRepository.retrieveAccountSummary()

    fun getPaymentData() = paymentRepository.getBankNameList()
}
