package com.calrevo.ffts.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyTypefaceStyle(ds, typeface)
    }

    /**
     * The typeface is also applied when measuring, so the measured width matches the drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypefaceStyle(paint, typeface)
    }

    companion object {
        private fun applyTypefaceStyle(paint: Paint, typeface: Typeface) {
            // Bitwise operation to turn off BOLD and ITALIC style bits if they are already set in typeface.
            var fakeStyle: Int = (paint.getTypeface()?.getStyle() ?: Typeface.NORMAL)
            // A paint style of BOLD_ITALIC (3) with a BOLD typeface (1) gives 3 and not 1 = 2, so
            // only italic is faked.
            fakeStyle = fakeStyle and (typeface.getStyle().inv())
            // Check for any BOLD simulation.
            if ((fakeStyle and Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true)
            }
            // Check for any ITALIC simulation.
            if ((fakeStyle and Typeface.ITALIC) != 0) {
                // A negative skew slants text to the right, imitating italic.
                paint.setTextSkewX(-0.25f)
            }
            paint.setTypeface(typeface)
        }
    }
}
