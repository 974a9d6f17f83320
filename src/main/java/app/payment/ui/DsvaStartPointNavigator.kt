/*
 * Shows a return confirmation dialog. Once the user confirms, it pops the navigation back stack to
 * the screen that the saved breadcrumb config names as the DSVA single top-up start point.
 */
package app.payment.ui

import android.view.View
import androidx.navigation.NavController
import app.log.Logger
import listener.OnSingleClickListener
import dialog.DialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.veldevex.core.activity.BaseActivity

object DsvaStartPointNavigator {
    fun showDsvaStartPointDialog(act: BaseActivity, navController: NavController) {
        DialogHelper.showDialog(act, R.string.return_title, R.string.return_message, object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                navigateToDsvaStartPoint(act, navController)
            }
        }, true)
    }

    /**
     * A null config or an unlisted start point falls into the empty else branch, so nothing is
     * popped and the user stays on the current screen.
     */
    private fun navigateToDsvaStartPoint(act: BaseActivity, navController: NavController) {
        val config = NavigationBreadCrumbConfig.load(act)
        Logger.root.info("NavigationStartPointConfig.dsvaSingleTopUp.direct from: ${config?.dsvaSingleTopUp}")
        when (config?.dsvaSingleTopUp) {
            // Passing inclusive false keeps the target fragment as the new top of the stack; if
            // that fragment is not on the back stack, NavController pops nothing.
            DsvaSingleTopUpStartPoint.DSVAManagement -> navController.popBackStack(R.id.dsva_management_frag, false)
            DsvaSingleTopUpStartPoint.PaymentManagement -> navController.popBackStack(R.id.save_payment_method_frag, false)
            DsvaSingleTopUpStartPoint.DashBoard -> navController.popBackStack(R.id.account_mgmt_host_frag, false)
            else -> {
            }
        }
    }
}
