/*
 * Applies one of two colour schemes to a MaterialButton. The primary style fills it with the
 * accent colour and removes the stroke. The secondary style swaps text and background colours and
 * adds a 1 dp accent stroke. Colours are resolved through ContextCompat from the given context.
 */
package app.elmelin.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.calrevo.ffts.payment.R
import com.google.android.material.button.MaterialButton
import ui.ClickTracker

object TopUpButtonStyler {
    fun applyPrimaryStyle(context: Context, btnTopUp: MaterialButton) {
        btnTopUp.setBackgroundColor(ContextCompat.getColor(context, R.color.xl_accent_background))
        btnTopUp.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.xl_text_and_stroke_bright_background_dark
            )
        )
        // Setting the width to 0 clears a stroke left by an earlier applySecondaryStyle call on
        // the same button.
        btnTopUp.strokeWidth = 0
    }

    fun applySecondaryStyle(context: Context, btnTopUp: MaterialButton) {
        btnTopUp.setBackgroundColor(ContextCompat.getColor(context, R.color.xl_text_and_stroke_bright_background_dark))
        btnTopUp.setTextColor(ContextCompat.getColor(context, R.color.xl_accent_background))
        btnTopUp.strokeWidth = ClickTracker.dpToPx(context, 1)
        btnTopUp.strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.xl_accent_background)
        )
    }
}
