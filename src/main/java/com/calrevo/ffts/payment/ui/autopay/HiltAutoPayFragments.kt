package com.calrevo.ffts.payment.ui.autopay

import app.ui.base.HiltBaseFragment

// The Hilt bases of the auto-pay set-up screens: each gets Hilt's ViewModel factory (HiltBaseFragment).

abstract class HiltAutoPaymentMethodFragment : HiltBaseFragment()

abstract class HiltAutoPayCreditCardFragment : HiltBaseFragment()

abstract class HiltAutoPaymentSetupResultFragment : HiltBaseFragment()

abstract class HiltAutoPaySetupResultAppliedFragment : HiltBaseFragment()

abstract class HiltAutoPaymentSetupDSVAResultFragment : HiltBaseFragment()
