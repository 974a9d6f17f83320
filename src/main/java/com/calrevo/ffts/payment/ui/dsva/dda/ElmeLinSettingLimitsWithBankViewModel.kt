/*
 * Sends a stored-value DDA token status update for the bank limit setting and returns the
 * repository's LiveData of a Resource-wrapped base response.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DDARepository

import com.calrevo.ffts.model.remote.BaseResponse

import com.calrevo.ffts.service.remote.Resource

class ElmeLinSettingLimitsWithBankViewModel(private val ddaRepository: DDARepository) : ViewModel() {

    /**
     * A null token id is accepted and passed on unchanged.
     */
    fun updateLimits(tokenId: String?): LiveData<Resource<BaseResponse>> =
        ddaRepository.updateDsvaDdaTokenStatus(tokenId)

}
