package com.calrevo.ffts.payment.ui.dsva.dda

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import repository.DsvaRepository

import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp

class DSVAElmeLinViewModel(private val dsvaRepository: DsvaRepository) : ViewModel() {

    /**
     * Starts with no value, so observers receive nothing until it is set.
     */
    private val topUpSetting = MutableLiveData<GetDSVATopUpSettingResp>()
}
