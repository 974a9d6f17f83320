/*
 * Handles the end of the account summary request. It logs the elapsed time, hides the home loading
 * indicator and picks a summary from the call's ref or the model's LiveData. From that summary and
 * the account config, it posts the unread-notification flag and sends the payment and auto-pay
 * flags to the model's channels. It then starts follow-up requests: the vehicle list for a
 * temporary account, or else the survey and status requests plus the driver or designated-vehicle
 * lists, chosen by account type.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSummaryErrorHandler(private val startTime: Calendar, private val loading: LoadingEventListeners, private val model: AccountHomeViewModel, private val summaryRef: Ref.ObjectRef<RetrieveAccountSummaryResp?>, private val config: AccountConfig?) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {

        // The cost is in milliseconds, measured from the startTime passed in.
        Logger.root.info("apiCheck, retrieveAccountSummary().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ms")

        loading.accountHomeLoading.hideLoading()
        // This call's summary; the LiveData's value, which postValue may not have set yet, only when it failed.
        val summary = summaryRef.element ?: model.accountSummaryData.value

        // A null summary posts false.
        model.pairingStatusData.postValue(summary?.hasUnreadNotification() ?: false)

        // Send the payment method availability on the IO dispatcher
        val noDSVA = summary?.vc_dsva_acct_id.isNullOrEmpty() && config?.isDSVAReached == false
        val supportedSBTS = config?.isSBTS == true
        // For example, a null DSVA id, isDSVAReached false and isSBTS true give sbts true.
        val sbts = noDSVA && supportedSBTS
        // Each send runs in its own new IO scope and may suspend until the channel accepts it,
        // without blocking this handler.
        CoroutineScope(Dispatchers.IO).launch { model.paymentMethodChannel.send(sbts) }
        CoroutineScope(Dispatchers.IO).launch { model.autoPayStatusChannel.send(model.autoPayMethodListData.value != null) }

        // A null summary takes the else branch.
        if (summary?.isTempAccount() == true) {
            // A null config passes an empty account id.
            model.retrieveVehicleList(config?.account_id ?: "")
        }
        else {
            // Skipped when the config or its account_id is null.
            config?.account_id?.run {
                model.getOnlineSurveyStatus(this)
                model.retrieveCalrevoStatus(this)
                model.getOnlineSurveyUrl()
            }

            // Any other type, including an unmatched or null code, starts nothing more.
            when (AccountTypeEnum.getEnumByTypeID(summary?.account_type_code)) {
                AccountTypeEnum.Driver -> {
                    model.refreshPairingData(loading.driverCheckInLoading, loading.driverCardLoading)
                }
                AccountTypeEnum.DesignatedVehicle -> {
                    model.retrieveDriverPendingList(config?.account_id ?: "")
                    model.retrieveDriverAccountApprovedList()
                }
                else -> {
                }
            }
        }

        // Logs the LiveData's type code, which can differ from that of the summary taken from the
        // ref.
        Logger.root.tag("homeFragmentDataRefresh").info("retrieveAccountSummary(), accountType: ${model.accountSummaryData.value?.account_type_code}")
    }
}
