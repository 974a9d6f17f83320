/*
 * Holds mutable per-cell edit-text settings: stroke, current-item flag, size, weight and margins.
 */
package com.calrevo.ffts.model.local.otp

/**
 * Every field has a default, so the no-argument constructor works.
 */
data class OtpEdittextConfig (
        var strokeWidth: Int = 0,
        var strokeColor: Int = 0,
        var isCurrentItem: Boolean = false,
        var viewWidth: Int =  60,
        var viewHeight: Int =  -1,
        var viewWeight: Float = 1.0F,
        var leftMargin: Int = 2,
        var topMargin: Int = 0,
        var rightMargin: Int = 2,
        var bottomMargin: Int = 0
)
