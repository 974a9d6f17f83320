/*
 * Sizes a bottom-sheet dialog to the full window width and to the activity's window height minus
 * the status bar, applying this once in onCreate.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.calrevo.ffts.model.WindowUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.window.StatusBarUtil

class FullHeightDialog(
    private val act: Activity,
    theme: Int
) : BottomSheetDialog(act, theme) {

    private fun getContentHeight(activity: Activity): Int {
        return WindowUtil.getWindowHeight(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window height minus the status bar; a zero result falls back to full height.
        val unit = getContentHeight(act) - StatusBarUtil.getStatusBarHeight(act)
        // This runs after super.onCreate, so this size replaces whatever the base dialog set. For
        // example, a 2000px window with an 80px status bar gives a 1920px height.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (unit == 0) ViewGroup.LayoutParams.MATCH_PARENT else unit
        )
    }

}
