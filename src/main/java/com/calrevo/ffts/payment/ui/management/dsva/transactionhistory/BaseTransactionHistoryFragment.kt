package com.calrevo.ffts.payment.ui.management.dsva.transactionhistory

import app.ui.base.HiltBaseFragment

/** The top-up history screen's Hilt base: its ViewModel comes from the app component's factory. */
abstract class BaseTransactionHistoryFragment : HiltBaseFragment()
