/*
 * Loads a one-time top-up threshold from the repository into observable state, and passes a new
 * threshold amount to the repository's set call. A fragment starts the load, and the repository's
 * result is observed on that fragment's view lifecycle. That observation drives the activity's
 * loading indicator and error dialog.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.BaseFragment
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.service.remote.Resource
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger

class DSVAElmeLinTypeViewModel(
    private val dsvaRepository: DSVAManagementRepository
) : ViewModel() {

    val thresholdResult = MutableLiveData<RequestDsvaOneTimeTopUpThresholdResp?>(null) // null = not loaded / error

    private fun observeDsvaOneTimeTopUpThreshold(baseFragment: BaseFragment) {
        dsvaRepository.requestDsvaOneTimeTopUpThreshold()
            .observe(baseFragment.viewLifecycleOwner) { result ->
                when (result.status) {
                    Resource.Status.LOADING -> {
                        // The indicator stays up until a SUCCESS or ERROR result hides it; any
                        // other status is ignored.
                        baseFragment.act.showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        Logger.root.debug("requestDSVAOneTimeTopUpThreshold(), data: ${result.data}")
                        thresholdResult.value = result.data
                        baseFragment.act.hideLoading()
                    }
                    Resource.Status.ERROR -> {
                        // Clearing to null on error makes a failed load look the same as one that
                        // has not finished.
                        thresholdResult.value = null
                        baseFragment.act.hideLoading()
                        ErrorDialogHelper.showError(baseFragment.act, result.message)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Needs a fragment whose view exists, because reading viewLifecycleOwner before the view is
     * created throws.
     */
    fun requestDSVAOneTimeTopUpThreshold(fragment: BaseFragment) {
        observeDsvaOneTimeTopUpThreshold(fragment)
    }

    /**
     * Passes the amount to the repository's set call and returns its result.
     */
    fun setOneTimeTopUpThreshold(amount: Int) =
        dsvaRepository.setDsvaOneTimeTopUpThreshold(amount)
}
