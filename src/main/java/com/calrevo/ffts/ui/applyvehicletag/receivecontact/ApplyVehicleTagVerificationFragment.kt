/*
 * Runs the one-time-code check of a vehicle tag application for the contact method given in the
 * fragment arguments, then submits the application status request. onViewCreated wires the toolbar
 * and the leave dialog, builds an ApplyVTTOtpManager over the OTP layout, shows only the mobile or
 * the email section, and installs the next button listener. The next button checks the manager's
 * verified flag for the chosen purpose before applyVTT runs. applyVTT encrypts the stored
 * application fields, observes the view model's result, stores the returned status and moves on to
 * the receive step.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import viewbinding.FragmentApplyVehicleTagVerificationBinding
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.OtpPurposeEnum
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.otp.ApplyVTTOtpManager
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel
import ui.ClickTracker
import ui.NavigationHelper
import ui.RefIdDisplayHelper
import app.ui.base.HiltBaseFragment
import dialog.ConfirmationDialog

class ApplyVehicleTagVerificationFragment : HiltBaseFragment() {
    private lateinit var binding: FragmentApplyVehicleTagVerificationBinding
    /**
     * Parsed on first access, so it needs the arguments bundle; requireArguments throws if none
     * was set.
     */
    private val args: VerificationFragmentArgs by lazy {
        VerificationFragmentArgs.fromBundle(requireArguments())
    }
    private lateinit var otpManager: ApplyVTTOtpManager
    private val viewModel: ApplyVTTViewModel by viewModels()
    /**
     * Any contactMethod other than "rbMobile" maps to the email purpose, so this value alone
     * decides which verified flag the next button checks.
     */
    private val purposeCode: OtpPurposeEnum by lazy {
        if (args.contactMethod == "rbMobile") {
            OtpPurposeEnum.Apply_VTT_Verified_Mobile
        } else {
            OtpPurposeEnum.Apply_VTT_Verified_Email
        }
    }
    private var inputText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onViewCreated and every listener read this lateinit binding, so it must be assigned here
        // before the view is returned.
        binding = FragmentApplyVehicleTagVerificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.moreButton.setOnClickListener {
            // Confirming leaves the flow: a logged-in user goes to AccountHomeActivity, otherwise
            // to LandingActivity. The NEW_TASK and CLEAR_TASK flags drop the back stack, and
            // finish ends this activity.
            ConfirmationDialog(requireBaseActivity(), findNavController(), callBack = {
                if (isLoggedIn()) {
                    val intent = Intent(requireBaseActivity(), AccountHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                } else {
                    val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    requireBaseActivity().startActivity(intent)
                    requireBaseActivity().finish()
                }
            }).show()
        }
        setupToolbar(binding.toolbar)

        binding.contentLayout.setOnClickListener {
            requireBaseActivity().hideKeyBoard(view)
        }

        // initOtpManager has to run first, because prepareOtpView and the next button both use the
        // lateinit otpManager it assigns.
        initOtpManager()
        prepareOtpView()
        setupClickListeners()

        val applyVTTVariable = ApplyVehicleTagVariable.load(MainApplication.application)
        // A missing saved variable or reference ID is passed on as an empty string.
        RefIdDisplayHelper.display(requireContext(), applyVTTVariable?.getApplyVTTRefId() ?: "", binding.llStep)

    }

    /**
     * The manager gets the masked contact in the mobile or the email slot and an empty string in
     * the other, while both purposes are passed in the array whichever method was chosen.
     */
    private fun initOtpManager() {
        val applyVTTVariable = ApplyVehicleTagVariable.load(requireBaseActivity())

        // The contact is shown masked on the OTP screen
        if (args.contactMethod == "rbMobile") {
            // A stored mobile of "1234" is shown as "****1234"; with nothing stored it is shown as
            // "****".
            val mobile = applyVTTVariable?.getMobile() ?: ""
            otpManager = ApplyVTTOtpManager(
                this,
                binding.llBaseOtp,
                viewModel,
                viewLifecycleOwner,
                "****$mobile",
                "",
                arrayOf(OtpPurposeEnum.Apply_VTT_Verified_Email, OtpPurposeEnum.Apply_VTT_Verified_Mobile)
            )
        } else if (args.contactMethod == "rbEmail") {
            val email = applyVTTVariable?.getEmail() ?: ""
            otpManager = ApplyVTTOtpManager(
                this,
                binding.llBaseOtp,
                viewModel,
                viewLifecycleOwner,
                "",
                "*$email****",
                arrayOf(OtpPurposeEnum.Apply_VTT_Verified_Email, OtpPurposeEnum.Apply_VTT_Verified_Mobile)
            )
        }
    }

    private fun prepareOtpView() {
        otpManager.setupBodyUI()
        // Attaches the manager's countdown display to the loginNameItem view of this layout.
        otpManager.bindCountdownView(binding.loginNameItem)

        // Only the section that matches the chosen contact method stays visible, so the user
        // verifies a single contact.
        if(args.contactMethod == "rbMobile") {
            otpManager.hideEmailSection()
            otpManager.showMobileSection()
        } else if (args.contactMethod  == "rbEmail") {
            otpManager.showEmailSection()
            otpManager.hideMobileSection()
        }
    }

    private fun setupClickListeners() {
        binding.root.setOnClickListener {
            requireBaseActivity().hideKeyBoard(it)
        }

        binding.nextButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // Each clause passes when the purpose is not its own or when its flag is set. With the
            // email purpose only isEmailVerified matters: true leads to applyVTT, and false shows
            // the dialog.
            if ((purposeCode != OtpPurposeEnum.Apply_VTT_Verified_Email
                        || otpManager.isEmailVerified)
                && (purposeCode != OtpPurposeEnum.Apply_VTT_Verified_Mobile
                        || otpManager.isMobileVerified)) {

                applyVTT()
            } else {
                DialogHelper.showDialog(requireActivity(), getString(2132018048))
            }
        }

    }

    private fun applyVTT() {
        // One SessionCipher instance builds the key exchange payload and encrypts every encrypted
        // field, so all of them come from the same cipher.
        val sessionCipher = SessionCipher()
        val applyVTTVariable = ApplyVehicleTagVariable.load(MainApplication.application)

        Logger.info("sam, vrd: ${applyVTTVariable?.getApplyVTTRefId().orEmpty()}")
        // file_name and image are sent unencrypted. Each missing saved value becomes an empty
        // string before it is encrypted.
        val applyVTTReq = CheckApplicationStatusReq(
            ak = sessionCipher.buildKeyExchangePayload(),
            client_id = "WMM01",
            image = "",
            ref_no = sessionCipher.encryptSafe(applyVTTVariable?.getApplyVTTRefId().orEmpty()),
            vrm = sessionCipher.encryptSafe(applyVTTVariable?.getVrm().orEmpty()),
            owner_name = sessionCipher.encryptSafe(applyVTTVariable?.getOwnerName().orEmpty()),
            file_name = applyVTTVariable?.getImageName().orEmpty(),
            captcha_id = sessionCipher.encryptSafe(applyVTTVariable?.getCaptchaData()?.capid.orEmpty()),
            captcha_text = sessionCipher.encryptSafe(applyVTTVariable?.getCaptchaData()?.captchaText.orEmpty()))

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. LOADING
        // shows the spinner, and every other status hides it.
        viewModel.checkApplicationStatus(applyVTTReq).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()

                    // The variable is loaded again so the response is written into freshly read
                    // saved data. persist stores it before navigation leaves this screen.
                    val applyVTTVariable = ApplyVehicleTagVariable.load(requireBaseActivity())
                    applyVTTVariable?.apply {
                        updateStatus(it.data)
                        updateAbleCreateDesignatedAcct(it.data)
                        persist()
                    }

                    Logger.info("I/MyHttpLoggingInterceptor, ref_no: ${applyVTTVariable?.getApplyVTTRefId()}")
                    Logger.info("sam, ref_no: ${applyVTTVariable?.getApplicationResultCode()}")
                    // navigateSafely is used so a repeated success update does not trigger a
                    // second navigation attempt from a destination that has already changed.
                    NavigationHelper.navigateSafely(findNavController(), ApplyVehicleTagVerificationFragmentDirections.actionToReceiveVTT())
                }
                else -> {
                    requireBaseActivity().hideLoading()

                    // Result code -51000 gets a fixed message instead of the server's one
                    if (it.response?.result_code == -51000) {
                        ErrorDialogHelper.showError(requireBaseActivity(), getString(2132019041))
                    } else {
                        // Every status other than LOADING and SUCCESS ends here and shows the
                        // message carried by the resource.
                        ErrorDialogHelper.showError(requireBaseActivity(), it.message)
                    }
                }
            }
        }
    }


}
