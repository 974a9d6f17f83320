/*
 * Gives the account-closure screen its server calls: reading the account summary, fetching the
 * bank name list and sending the closure request. Each method passes its call to one repository
 * and returns that repository's LiveData of Resource unchanged, so loading, success and error
 * states come from the repository. Nothing is cached here, and each call goes to the repository
 * again.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.model.remote.account.AccountClosureRequest
import com.calrevo.ffts.model.remote.account.AccountClosureResponse
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.payment.GetBankNameListResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.account.ChangeAccountRepository

class CloseAccountViewModel(
    private val accountRepository: AccountRepository,
    private val paymentRepository: PaymentRepository,
    private val changeAccountRepository: ChangeAccountRepository,
    private var otpRepository: OtpRepository
) : ViewModel() {
    fun getAccountSummary(): LiveData<Resource<RetrieveAccountSummaryResp>> = accountRepository.retrieveAccountSummary()

    fun getBankNameList(): LiveData<Resource<GetBankNameListResp>> = paymentRepository.getBankNameList()

    /**
     * The request is passed on exactly as the caller built it, and nothing here checks that the
     * summary or bank list was fetched first.
     */
    fun closeAccount(request: AccountClosureRequest): LiveData<Resource<AccountClosureResponse>> =
        changeAccountRepository.accountClosureRequest(request)
}
