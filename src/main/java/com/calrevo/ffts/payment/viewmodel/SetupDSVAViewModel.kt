package com.calrevo.ffts.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointEnum
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.payment.autopay.AvailablePaymentArrearsOption
import com.calrevo.ffts.model.remote.payment.autopay.arrears.AvailablePaymentArrearsData
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import web.LoadingEventListener

/** Opening the account's stored-value account (awax310), and the payment types its auto top-up may use. */
class SetupDSVAViewModel(
    private val dsvaRepository: DSVAManagementRepository,
    private val ddaRepository: DDARepository,
) : ViewModel() {

    /** The auto top-up methods the stored-value account already has (awax326). */
    val userPreferenceLiveData = MutableLiveData<ArrayList<ElmeLinPaymentMethodRemoteData>>()

    /** The bank accounts whose direct debit the auto top-up may use (iwax149). */
    val ddaAccountsLiveData = MutableLiveData<ArrayList<DDAAccountItem>>()

    /** The payment types the account may set up (iwax142) and whether it has a bank account for direct debit. */
    val arrearsLiveData = MutableLiveData<AvailablePaymentArrearsData>()

    /**
     * Loads the payment types, the bank accounts and then the methods already set up, [listener]
     * showing the loading while they come.
     */
    fun setLoadingListener(listener: LoadingEventListener) {
        listener.onLoadingStarted()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val options = dsvaRepository.retrieveAvailablePaymentArrearOption()
                val arrears = AvailablePaymentArrearsData()
                arrears.isDdaAcctExists = options?.dda_acct_exists == true
                arrears.availableDSVATopUpArrearsOptionList = try {
                    Gson().fromJson(options?.payment_arrear_option_list ?: "[]",
                        object : TypeToken<ArrayList<AvailablePaymentArrearsOption>>() {}.type)
                } catch (e: Exception) {
                    Logger.warn(e)
                    arrayListOf()
                }
                arrearsLiveData.postValue(arrears)
                ddaAccountsLiveData.postValue(ddaRepository.retrieveDisabledDsvaDdaTokenV2())
                userPreferenceLiveData.postValue(dsvaRepository.retrieveDsvaAutoPaymentMethodV2())
            }
            listener.onLoadingFinished()
        }
    }

    /** A set-up started from the dashboard enters at the terms (DSVAEnterPointEnum.Terms). */
    fun initialize(context: Context) {
        DSVAEnterPointConfig.load(context)?.updatePointState(DSVAEnterPointEnum.Terms)
    }

    /** The form's password, one-time code and account number, as awax310's name, id and registration numbers. */
    fun createDsvaAccount(password: String, otpCode: String, accountNumber: String): LiveData<Resource<BaseResponse>> =
        performAfterLoginGetOperation({ dsvaRepository.createDSVAAccount(password, accountNumber, otpCode) })
}
