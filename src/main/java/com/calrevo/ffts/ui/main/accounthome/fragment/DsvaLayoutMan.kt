/*
 * Shows or hides the DSVA balance panel in the drawer screen's profile section, based on the view
 * model's account config and the account summary response. setupBodyUI is the entry point: it
 * checks the account type, attaches the top-up button listener, then either hides the panel or
 * shows the formatted balance. showDsvaBalance can also be called on its own to make the panel
 * visible and refresh its text.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.binding.DrawerScreenBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity
import app.format.TransactionFormatter
import app.log.Logger
import ui.ClickTracker
import java.math.BigDecimal

class DsvaLayoutMan(
        private val activity: BaseActivity,
        private val binding: DrawerScreenBinding,
        private val homeViewModel: AccountHomeViewModel,
        private val viewLifecycleOwner: LifecycleOwner,
        private val navController: NavController) {

    /**
     * Hides the whole profile section, not just the balance text.
     */
    private fun hideDsvaLayout() {
        binding.profileSection.root.visibility = View.GONE
    }

    fun showDsvaBalance(resp: RetrieveAccountSummaryResp?) {
        binding.profileSection.root.visibility = View.VISIBLE

        // A null response or a null balance falls back to zero, so the panel shows a zero amount
        // instead of staying blank.
        val dsvaBalance: BigDecimal = resp?.dc_dsva_acc_bal ?: BigDecimal.ZERO
        val formatted = TransactionFormatter.formatAmount(
                context = activity,
                amount = dsvaBalance)

        // only show acc. bal.
        binding.profileSection.balanceText.text = activity.getString(R.string.dsva_reload, "HK", formatted)

        Logger.root.info("alex/end, DsvaLayoutMan.setupBodyUI()")
    }

    fun setupBodyUI(resp: RetrieveAccountSummaryResp?) {
        Logger.root.info("alex/start, DsvaLayoutMan.setupBodyUI()")

        val accountConfig = homeViewModel.accountConfigData.value
        // A missing type id or any type other than TollTag hides the panel and returns before the
        // button listener is attached.
        if (accountConfig?.account_type_id == null ||
            accountConfig.account_type_id != AccountTypeEnum.TollTag.typeId) {
            binding.profileSection.root.visibility = View.GONE
            return
        }
        else {
            binding.profileSection.root.visibility = View.VISIBLE
        }

        binding.profileSection.topUpButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // If load returns null, the start point is not saved, but navigation still goes ahead.
            val config = NavigationBreadCrumbConfig.load(MainApplication.application)
            config?.dsvaSingleTopUp = DsvaSingleTopUpStartPoint.DashBoard
            config?.saveIntoSharedPref()

            // The direction carries no arguments; the dashboard start point reaches the flow only
            // through the saved breadcrumb config.
            val directions = AccountHomeFragmentDirections.navAction2131361890()
            navController.navigate(directions)
        }

        val accountId = resp?.vc_dsva_acct_id
        // Both null and empty ids hide the panel, so a TollTag account without an account id in
        // the response stays hidden despite passing the type check.
        if (accountId.isNullOrEmpty()) {
            hideDsvaLayout()
        }
        else {
            showDsvaBalance(resp)
        }
    }
}
