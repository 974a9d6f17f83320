package com.calrevo.ffts.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointEnum
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation

/** Opening the account's stored-value account (awax310). */
class SetupDSVAViewModel(private val dsvaRepository: DSVAManagementRepository) : ViewModel() {

    /** A set-up started from the dashboard enters at the terms (DSVAEnterPointEnum.Terms). */
    fun initialize(context: Context) {
        DSVAEnterPointConfig.load(context)?.updatePointState(DSVAEnterPointEnum.Terms)
    }

    /** The form's password, one-time code and account number, as awax310's name, id and registration numbers. */
    fun createDsvaAccount(password: String, otpCode: String, accountNumber: String): LiveData<Resource<BaseResponse>> =
        performAfterLoginGetOperation({ dsvaRepository.createDSVAAccount(password, accountNumber, otpCode) })
}
