/*
 * Shows the virtual accounts passed in through navigation arguments, lets the user pick one, and
 * sends that choice to the view model with the OTP and captcha values that also come from the
 * arguments. All argument-backed fields are read lazily on first use. The adapter is built in
 * onStart and queried when the confirm button is clicked. On success the host screen is replaced
 * by the account home screen. On error a dialog is shown, and the cancel button asks for
 * confirmation before going to the landing screen.
 */
package com.calrevo.ffts.ui.rvo.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.RecyclerToolbarBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import viewmodel.VirtualAccountViewModel
import ui.ClickTracker
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectEncryptReq
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountData
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity

class RVOSelectAccountFragment : BaseRVOSelectAccountFragment() {

    private lateinit var binding: RecyclerToolbarBinding

    private val viewModel: VirtualAccountViewModel by viewModels()

    /**
     * The arguments are parsed once, on first access, and requireArguments throws if the fragment
     * was created without a bundle.
     */
    private val args: RVOSelectAccountFragmentArgs by lazy {
        RVOSelectAccountFragmentArgs.fromBundle(requireArguments())
    }

    private val vrm: String by lazy { args.vrm }
    private val accountList: Array<VirtualAccountData> by lazy { args.accountList }
    private val purposeCode: OtpPurposeEnum by lazy { args.purposeCode }
    private val mobile: String? by lazy { args.mobile }
    private val email: String? by lazy { args.email }


    private val otpRefId: String? by lazy {
        args.otpRefID
    }
    private val otpCode: String? by lazy {
        args.otpCode
    }

    private val captchaData: CaptchaData by lazy {
        args.captchaData
    }

    /**
     * This is null until onStart runs. A fresh adapter replaces it every time the fragment starts.
     */
    private var adapter: VirtualAccountAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RecyclerToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The array argument is copied into a mutable ArrayList because that is the type the
        // adapter constructor takes.
        val list: ArrayList<VirtualAccountData> = ArrayList(accountList.asList())
        adapter = VirtualAccountAdapter(act, list)
        binding.recyclerView.adapter = adapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.title = getString(R.string.rvo_label_select_account_title)
        binding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
        binding.cancelButton.setOnClickListener(::onLogoutClick)
        setupViews()
    }

    private fun setupViews() {
        binding.titleText.text = vrm
        binding.actionButton.setOnClickListener(::onConfirmClick)
    }

    private fun onNavigateBack(view: View) {
        navController.navigateUp()
    }

    private fun onLogoutClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // If the host activity is already finishing, no dialog is shown.
        if (act.isFinishing) return
        DialogHelper.showDialog(
            act,
            R.string.ds_label_cancel_transaction,
            R.string.ds_label_cancel_transaction_message,
            LandingClickListener(this),
            true
        )
    }

    private fun onConfirmClick(view: View) {
        // If the adapter is still null or getSelectedAccount returns null, an empty account id is
        // submitted.
        val account_id = this.adapter?.getSelectedAccount()?.account_id ?: ""
        submitAccountSelection(account_id)
    }

    private fun submitAccountSelection(accountId: String) {
        // Select appropriate email/mobile based on purpose
        val emailOrMobile = if (purposeCode == OtpPurposeEnum.Virtual_Account_Login_Mobile) {
            mobile ?: ""
        } else {
            email ?: ""
        }

        // Create encrypted request
        val req = RVOLoginSelectEncryptReq(
            accountId,
            "",
            if (purposeCode.isMobilePurposeCode()) "" else emailOrMobile,
            if (purposeCode.isMobilePurposeCode()) emailOrMobile else "",
            args.vrm,
            otpRefId ?: "",
            otpCode ?: "",
            captchaData.capid ?: "",
            captchaData.captchaText ?: ""
        )
        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed. Each confirm click calls selectVirtualAccount again and observes that
        // call's result.
        viewModel.selectVirtualAccount(req).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    val intent = Intent(act, AccountHomeActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the existing task, so pressing back from
                    // account home cannot return to this login flow.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    startActivity(intent)
                    act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The host activity is finished after starting account home so that it does
                    // not stay alive behind it.
                    act.finish()
                }
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.showError(act, it.message)
                }
            }

        }
    }

    /**
     * This listener keeps a reference to the fragment so it can reach the fragment's act when the
     * dialog button is clicked.
     */
    private class LandingClickListener(
        private val fragment: RVOSelectAccountFragment
    ) : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            val intent = Intent(fragment.act, LandingActivity::class.java)
            // These flags clear the current task so that the landing screen starts on an empty
            // back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            fragment.act.startActivity(intent)
        }
    }
}
