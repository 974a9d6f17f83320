package com.calrevo.ffts.di

import com.calrevo.ffts.payment.ui.management.dsva.topup.once.DsvaTopUpPaymentMethodViewModel
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.payment.viewmodel.AutoPayViewModel
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.payment.viewmodel.DSVASetupResultViewModel
import com.calrevo.ffts.payment.viewmodel.OneTimePaymentViewModel
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.payment.ui.management.dsva.transactionhistory.TransactionHistoryViewModel
import com.calrevo.ffts.repository.TransactionHistoryRepository
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import com.calrevo.ffts.payment.viewmodel.SetupAutoPayViewModel
import com.calrevo.ffts.payment.viewmodel.SetupDSVAViewModel
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.ElmeLinRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import s1.DdaAccountViewModel
import app.viewmodel3.DdaRecordViewModel
import app.viewmodel3.DdaViewModel
import com.calrevo.ffts.payment.ui.management.dsva.topup.auto.ElmeLinViewModel

/** Payment management: its ViewModels. */
val paymentManagementViewModels: ViewModelBindings = mapOf(
    PaymentManagementViewModel::class.java to { app ->
        PaymentManagementViewModel(
            PaymentManagementRepository(app.paymentManagementService),
            DSVAManagementRepository(app.paymentManagementService),
            ElmeLinRepository(app.paymentManagementService),
            AccountRepository(app.accountService, app.beforeLoginService, app.apiService),
        )
    },
    SetupAutoPayViewModel::class.java to { app ->
        SetupAutoPayViewModel(DSVAManagementRepository(app.paymentManagementService), DDARepository(app.ddaService))
    },
    AutoPayViewModel::class.java to { app -> AutoPayViewModel(ElmeLinRepository(app.paymentManagementService)) },
    DdaAccountViewModel::class.java to { app -> DdaAccountViewModel(DDARepository(app.ddaService)) },
    DSVAManagementViewModel::class.java to { app ->
        DSVAManagementViewModel(
            DSVAManagementRepository(app.paymentManagementService),
            AccountRepository(app.accountService, app.beforeLoginService, app.apiService),
        )
    },
    SetupDSVAViewModel::class.java to { app -> SetupDSVAViewModel(DSVAManagementRepository(app.paymentManagementService), DDARepository(app.ddaService)) },
    DSVASetupResultViewModel::class.java to { app -> DSVASetupResultViewModel(DSVAManagementRepository(app.paymentManagementService)) },
    TransactionHistoryViewModel::class.java to { app -> TransactionHistoryViewModel(TransactionHistoryRepository(app.apiService)) },
    ElmeLinViewModel::class.java to { app -> ElmeLinViewModel(ElmeLinRepository(app.paymentManagementService)) },
    DdaViewModel::class.java to { app -> DdaViewModel(DDARepository(app.ddaService), DSVAManagementRepository(app.paymentManagementService)) },
    DdaRecordViewModel::class.java to { app -> DdaRecordViewModel(DDARepository(app.ddaService)) },
    DsvaTopUpPaymentMethodViewModel::class.java to { app ->
        DsvaTopUpPaymentMethodViewModel(
            PaymentRepository(app.paymentService, app.paymentManagementService),
            DSVAManagementRepository(app.paymentManagementService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService),
        )
    },
    OneTimePaymentViewModel::class.java to { app ->
        OneTimePaymentViewModel(
            PaymentManagementRepository(app.paymentManagementService),
            PaymentRepository(app.paymentService, app.paymentManagementService),
            DSVAManagementRepository(app.paymentManagementService),
        )
    },
)
