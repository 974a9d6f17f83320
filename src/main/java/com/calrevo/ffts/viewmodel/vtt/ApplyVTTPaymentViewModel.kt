/*
 * A thin ViewModel for the tag payment flow. Most calls go straight to ApplyVTTPaymentRepository,
 * and the caller gets back whatever that call returns. The one piece of state is resultLiveData,
 * which readSharedPreference fills from the stored ApplyVehicleTagVariable. A screen should
 * observe resultLiveData before calling readSharedPreference, or it will only get the value when
 * it starts observing.
 */
package com.calrevo.ffts.viewmodel.vtt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.vtt.payment.CreateVTTPaymentReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestPaymentReciptReq
import com.calrevo.ffts.model.remote.vtt.payment.RequestVTTPaymentDetailReq
import com.calrevo.ffts.model.remote.vtt.payment.SendReceiptToEmailReq
import com.calrevo.ffts.repository.vtt.ApplyVTTPaymentRepository
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.utils.encryption.SessionCipher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyVTTPaymentViewModel(private val repository: ApplyVTTPaymentRepository) : ViewModel() {

    fun createPayment(request: CreateVTTPaymentReq) = repository.createVttPayment(request)

    /**
     * Starts empty and holds whatever the last load produced, which may be null when nothing is
     * stored.
     */
    val resultLiveData = MutableLiveData<ApplyVehicleTagVariable?>()

    fun readSharedPreference() {

        viewModelScope.launch(Dispatchers.IO) {
            val freshData = ApplyVehicleTagVariable.load(MainApplication.application)

            // postValue is needed because this runs on an IO thread, where setting the value
            // directly is not allowed; a null result is posted as well.
            resultLiveData.postValue(freshData)
        }.invokeOnCompletion {
        }
    }

    fun getPaymentReceipt(request: RequestPaymentReciptReq) = repository.requestPaymentReceipt(request)

    /**
     * The id may be null and is passed on unchanged.
     */
    fun fetchPaymentStatus(requestPaymentId: String?) = repository.requestPaymentResult(requestPaymentId)

    fun getPaymentDetail(request: RequestVTTPaymentDetailReq) = repository.requestVttPaymentDetail(request)

    /**
     * The cipher is handed to the repository as given.
     */
    fun fetchPaymentWithEncryption(rsaEncryptManager: SessionCipher) = repository.requestVttPaymentMethodList(rsaEncryptManager)

    fun sendReceiptToEmail(request: SendReceiptToEmailReq) = repository.sendReceiptToEmail(request)
}
