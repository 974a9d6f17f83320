package com.calrevo.ffts.di

import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.repository.rvolumpsum.LumpSumRepository
import com.calrevo.ffts.repository.rvolumpsum.OutstandingTollRepository
import com.calrevo.ffts.viewmodel.rvolumpsum.LumpSumTollViewModel
import com.calrevo.ffts.viewmodel.rvolumpsum.OutstandingTollViewModel
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel

/** Part P11, paying tolls (jobs 44-48): its ViewModels. */
val paymentViewModels: ViewModelBindings = mapOf(
    PaymentResultViewModel::class.java to { app ->
        PaymentResultViewModel(
            PaymentRepository(app.paymentService, app.paymentManagementService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService),
        )
    },
    LumpSumTollViewModel::class.java to { app -> LumpSumTollViewModel(LumpSumRepository(app.paymentService)) },
    OutstandingTollViewModel::class.java to { app -> OutstandingTollViewModel(OutstandingTollRepository(app.apiService)) },
)
