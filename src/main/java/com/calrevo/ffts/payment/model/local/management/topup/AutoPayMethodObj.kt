/*
 * Base for the auto-pay method rows: one mutable view type shared by every subclass.
 */
package com.calrevo.ffts.payment.model.local.management.topup

import com.calrevo.ffts.payment.ui.management.ItemViewType

open class AutoPayMethodObj(var typeEnum: ItemViewType)
