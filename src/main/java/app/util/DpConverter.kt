package app.util

import android.content.Context
import android.util.TypedValue

object DpConverter {
    /** [dp] in whole pixels on the context's display; 0 without a context. */
    fun dpToPx(dp: Float, context: Context?): Int {
        context ?: return 0
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }
}
