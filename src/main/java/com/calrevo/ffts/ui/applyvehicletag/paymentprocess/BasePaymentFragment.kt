package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import app.ui.base.HiltBaseFragment

/** Base of the tag payment's waiting pages (QR code, replacement payment): Hilt's ViewModel factory behind `by viewModels()`. */
abstract class BasePaymentFragment : HiltBaseFragment()
