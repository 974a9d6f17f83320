package com.calrevo.ffts.di

import app.payment.ui2.PaymentRecordsViewModel
import com.calrevo.ffts.repository.BackendLogRepository
import com.calrevo.ffts.repository.DriverCardRepository
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.account.XMSRepository
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.repository.promotion.PromotionRepository
import com.calrevo.ffts.repository.toast.ToastRepository
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.calrevo.ffts.viewmodel.dashboard.DashboardSubMenuViewModel

/** The account home: its ViewModels. */
val homeViewModels: ViewModelBindings = mapOf(
    AccountHomeViewModel::class.java to { app ->
        AccountHomeViewModel(
            AccountRepository(app.accountService, app.beforeLoginService, app.apiService),
            TransactionRepository(app.paymentService),
            PaymentManagementRepository(app.paymentManagementService),
            AccountApprovalRepository(app.accountService, app.apiService, app.pairingService),
            PairingRepository(app.apiService, app.pairingService),
            XMSRepository(app.xmsTokenService),
            MyVehicleRepository(app.apiService, app.vttService, app.vehicleManagementService),
            DSVAManagementRepository(app.paymentManagementService),
            DriverCardRepository(app.apiService),
            BackendLogRepository(app.beforeLoginService),
            ToastRepository(app.apiService),
            PromotionRepository(app.apiService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService),
        )
    },
    DashboardSubMenuViewModel::class.java to { app -> DashboardSubMenuViewModel(PaymentManagementRepository(app.paymentManagementService)) },
    PaymentRecordsViewModel::class.java to { app -> PaymentRecordsViewModel(PaymentManagementRepository(app.paymentManagementService)) },
)
