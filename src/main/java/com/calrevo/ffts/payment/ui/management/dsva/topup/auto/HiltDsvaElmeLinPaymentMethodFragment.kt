package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import app.ui.base.HiltBaseFragment

/** The Hilt base of the auto top-up's card method page: Hilt's ViewModel factory (HiltBaseFragment). */
abstract class HiltDsvaElmeLinPaymentMethodFragment : HiltBaseFragment()
