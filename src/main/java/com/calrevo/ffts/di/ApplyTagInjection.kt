/*
 * Registers the vehicle-tag part with the app's components. ApplyTagInjection gives the tag
 * payment-method fragment's injector an empty inject. applyTagViewModels maps three ViewModel
 * classes to lambdas that build them from the singleton component's services. Each call creates
 * fresh repositories, but they wrap the component's shared, lazily created services.
 */
package com.calrevo.ffts.di

import app.associate.AssociateViewModel
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.repository.vtt.AssociateVTTRepository
import com.calrevo.ffts.repository.vtt.ApplyVTTPaymentRepository
import com.calrevo.ffts.ui.applyvehicletag.paymentprocess.TagPaymentPaymentMethodFragment
import com.calrevo.ffts.ui.applyvehicletag.paymentprocess.TagPaymentPaymentMethodInjector
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel

/** The vehicle-tag screens with Hilt bases of their own (nothing is injected into them). */
interface ApplyTagInjection : TagPaymentPaymentMethodInjector {
    /**
     * Hilt's fragment base calls this when it injects; the empty body leaves the fragment exactly
     * as it was constructed.
     */
    override fun inject(fragment: TagPaymentPaymentMethodFragment) {}
}

/** Applying for, replacing and associating a vehicle tag: its ViewModels. */
val applyTagViewModels: ViewModelBindings = mapOf(
    ApplyVTTViewModel::class.java to { app ->
        ApplyVTTViewModel(
            ApplyVTTRepository(app.vttService, app.reCaptchaService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService),
        )
    },
    ApplyVTTPaymentViewModel::class.java to { app -> ApplyVTTPaymentViewModel(ApplyVTTPaymentRepository(app.vttService)) },
    AssociateViewModel::class.java to { app ->
        AssociateViewModel(
            AssociateVTTRepository(app.vttService, app.associateTagSessionService),
            PaymentManagementRepository(app.paymentManagementService),
        )
    },
)
