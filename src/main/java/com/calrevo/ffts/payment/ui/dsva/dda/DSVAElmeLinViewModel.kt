/*
 * Keeps a stored-value management repository and a private LiveData slot for the top-up setting
 * response, and declares no public members.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DSVAManagementRepository

import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp

class DSVAElmeLinViewModel(private val dsvaRepository: DSVAManagementRepository) : ViewModel() {

    /**
     * Created without an initial value, so an observer sees nothing until a value is posted.
     */
    private val topUpSetting = MutableLiveData<GetDSVATopUpSettingResp>()
}
