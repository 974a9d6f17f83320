package app.transaction

import android.view.View
import app.window.StatusBarUtil
import app.ui.base.HiltBaseFragment

/** The base of the payment-method screen: a screen with a processing panel over its content. */
abstract class AppBaseFragment : HiltBaseFragment() {
    /** The processing panel keeps clear of the display cutout, as the screen's toolbar does. */
    fun setupProgressLayout(panel: View) {
        StatusBarUtil.addCutoutPadding(requireContext(), panel)
    }
}
