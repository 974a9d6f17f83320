/*
 * Final closure screen. On view creation it marks the account as closed on the host activity, then
 * shows a detail line with the stored account id and reference number or a fallback message. The
 * finish button and the system back press both start the logout process.
 */
package com.calrevo.ffts.ui.setting.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BackPressHandler
import app.binding.ItemActionBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.service.LogoutManager
import ui.ClickTracker

/** C A T A T A N  /  C L O S E  A C C O U N T  /  R E S U L T */
class CloseAccountResultFragment : BaseCloseAccountResultFragment(), BackPressHandler {

    private lateinit var viewBinding: ItemActionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ItemActionBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the arguments are read, so it happens even when no reference number arrived.
        act.onAccountClosed()

        val args = CloseAccountResultFragmentArgs.fromBundle(requireArguments())
        val refNum = args.refNo

        // A null or empty refNo selects the fallback text; when a refNo is present but no account
        // config is found, the message shows an empty account number.
        if (!refNum.isNullOrEmpty()) {
            val accntConfig = AccountConfig.load(MainApplication.application)
            val accountNo: String = accntConfig?.account_id ?: ""
            viewBinding.titleText.text = getString(R.string.closure_dtl, accountNo, refNum)
        } else {
            viewBinding.titleText.text = getString(R.string.suc_err_cd)
        }

        viewBinding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            onFinishClick()
        }
    }

    private fun onFinishClick() {
        onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        LogoutManager.logoutProcessStart()
        // Returning true reports the back press as handled after logout has been started.
        return true
    }
}
