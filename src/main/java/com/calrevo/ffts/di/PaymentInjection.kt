package com.calrevo.ffts.di

import com.calrevo.ffts.payment.ui.PaymentQRCodeViewModel
import com.calrevo.ffts.payment.viewmodel.PaymentMethodViewModel
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payalltoll.PayAllTollRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.repository.rvolumpsum.LumpSumRepository
import com.calrevo.ffts.repository.rvolumpsum.OutstandingTollRepository
import com.calrevo.ffts.repository.specialbilling.SpecialBillingRepository
import com.calrevo.ffts.viewmodel.payalltoll.PayAllTollViewModel
import com.calrevo.ffts.viewmodel.rvolumpsum.LumpSumTollViewModel
import com.calrevo.ffts.viewmodel.rvolumpsum.OutstandingTollViewModel
import com.calrevo.ffts.viewmodel.specialbilling.SpecialBillingTollViewModel
import com.calrevo.ffts.viewmodel.specialbilling.SpecialBillingViewModel
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel

/** Paying tolls: its ViewModels. */
val paymentViewModels: ViewModelBindings = mapOf(
    PaymentResultViewModel::class.java to { app ->
        PaymentResultViewModel(
            PaymentRepository(app.paymentService, app.paymentManagementService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService),
        )
    },
    PaymentMethodViewModel::class.java to { app -> PaymentMethodViewModel(PaymentRepository(app.paymentService, app.paymentManagementService)) },
    PaymentQRCodeViewModel::class.java to { app -> PaymentQRCodeViewModel(PaymentRepository(app.paymentService, app.paymentManagementService)) },
    PayAllTollViewModel::class.java to { app -> PayAllTollViewModel(PayAllTollRepository(app.paymentService)) },
    SpecialBillingViewModel::class.java to { app -> SpecialBillingViewModel(SpecialBillingRepository(app.paymentService)) },
    SpecialBillingTollViewModel::class.java to { app -> SpecialBillingTollViewModel(SpecialBillingRepository(app.paymentService)) },
    LumpSumTollViewModel::class.java to { app -> LumpSumTollViewModel(LumpSumRepository(app.paymentService)) },
    OutstandingTollViewModel::class.java to { app -> OutstandingTollViewModel(OutstandingTollRepository(app.apiService)) },
)
