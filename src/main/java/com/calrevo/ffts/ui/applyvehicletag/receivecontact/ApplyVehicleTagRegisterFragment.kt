/*
 * Collects an owner name and one verification code, either for email or for mobile, then sends
 * them with the encrypted vehicle registration and moves to the verification step when the server
 * accepts them. Two options swap which code group and panel are visible. The submit button runs
 * validateInputs and then requestOtpWithFullInfo, whose observer stores the decrypted reference id
 * and the response in ApplyVehicleTagVariable before goToNextPage navigates. One SessionCipher
 * instance encrypts the request fields and later decrypts the returned ref_id, so the observer
 * closure keeps it alive. Cancel asks for confirmation and then restarts either the account home
 * screen or the landing screen on a cleared task.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FormScreenBinding
import callback.DataCallback
import app.log.Logger
import app.otp.OtpConfigFactory
import app.ui.base.HiltBaseFragment
import dialog.ConfirmationDialog
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.input.IndexedTextWatcher
import app.ui.input.TextInputHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMReq
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.otp.CustomOtpAdapter
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTViewModel
import ui.ClickTracker

class ApplyVehicleTagRegisterFragment : HiltBaseFragment() {
    /**
     * Assigned in onCreateView; every handler and helper reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: FormScreenBinding
    private val viewModel: ApplyVTTViewModel by viewModels()
    /**
     * Both arrays are assigned only in setupOtpInputs, so mobileOtpInput and clearMobileInputs
     * throw UninitializedPropertyAccessException if they are called before setupClickListeners has
     * run.
     */
    private lateinit var mobileEditTextGroup: Array<EditText>
    private lateinit var emailEditTextGroup: Array<EditText>


    /**
     * Once any email field has text, firstPanel is shown, and later calls return at once because
     * it is already visible. onLastFieldFilled hides the keyboard only when no field in the group
     * is empty.
     */
    private fun setupEmailTextWatchers() {
        val fieldChangeListener = object : IndexedTextWatcher.FieldListener {
            override fun onFieldChanged(textArray: Array<EditText>) {
                if (binding.firstPanel.visibility == View.VISIBLE) {
                    return
                }

                for (editText in textArray) {
                    if (editText.text.length > 0) {
                        binding.firstPanel.visibility = View.VISIBLE
                        return
                    }
                }
            }

            override fun onLastFieldFilled(textArray: Array<EditText>) {
                for (editText in textArray) {
                    if (editText.text.toString().length == 0) {
                        return
                    }
                }
                requireBaseActivity().hideKeyBoard(textArray[4])
                var str = ""
                for (editText in textArray) {
                    str = str + editText.text
                }
            }
        }
        // Each watcher gets its own index and the whole group, so the shared listener can inspect
        // every field, not just the one that changed.
        for (i in emailEditTextGroup.indices) {
            emailEditTextGroup[i].addTextChangedListener(IndexedTextWatcher(i, emailEditTextGroup, fieldChangeListener))
        }
    }

    private fun setupMobileTextWatchers() {
        val fieldChangeListener = object : IndexedTextWatcher.FieldListener {
            override fun onFieldChanged(textArray: Array<EditText>) {
                if (binding.secondPanel.visibility == View.VISIBLE) {
                    return
                }

                for (editText in textArray) {
                    if (editText.text.length > 0) {
                        binding.secondPanel.visibility = View.VISIBLE
                        return
                    }
                }
            }

            override fun onLastFieldFilled(textArray: Array<EditText>) {
                for (editText in textArray) {
                    if (editText.text.toString().length == 0) {
                        return
                    }
                }
                requireBaseActivity().hideKeyBoard(textArray[3])
                var str = ""
                for (editText in textArray) {
                    str = str + editText.text
                }
            }
        }
        for (i in mobileEditTextGroup.indices) {
            mobileEditTextGroup[i].addTextChangedListener(IndexedTextWatcher(i, mobileEditTextGroup, fieldChangeListener))
        }
    }

    private val checkedRadioName: String
        get() {
            // The verification page tells the contacts apart by these names.
            return if (binding.optionGroup.checkedRadioButtonId == R.id.option_b) "rbMobile" else "rbEmail"
        }

    /**
     * Joins the field texts in array order, so empty fields add nothing. With the current
     * one-element group this is simply the text of codeInputTwo.
     */
    private val mobileOtpInput: String
        get() {
            var mobileOtpStr = ""
            for (editText in mobileEditTextGroup) {
                mobileOtpStr = mobileOtpStr + editText.text
            }
            return mobileOtpStr
        }

    /**
     * The codes are written only if load returns a variable; a null result skips the write, but
     * navigation still happens with the owner name and the contact name from checkedRadioName.
     */
    private fun goToNextPage(validateEmailOtpStr: String, validateMobileOtpStr: String) {
        var applyVehicleTagVariable:ApplyVehicleTagVariable? = ApplyVehicleTagVariable.load(requireBaseActivity())
        Logger.root.info("goToNextPage()")
        applyVehicleTagVariable?.setEmailAndMobile(validateEmailOtpStr, validateMobileOtpStr)
        val navController = navController
        val action = RegisterFragmentDirections.actionToVerification(binding.inputField.text.toString(), checkedRadioName)
        navController.navigate(action)
    }

    private fun setupClickListeners() {
        // The two options do not uncheck each other on their own, so each handler clears the other
        // and swaps three views. The first shows titleText, firstGroup and firstPanel, and the
        // second shows subtitleText, secondGroup and secondPanel.
        binding.firstOption.setOnClickListener { view: View? ->
            this.binding.secondOption.setChecked(false)
            binding.subtitleText.visibility = View.GONE
            binding.secondGroup.visibility = View.GONE
            binding.secondPanel.visibility = View.GONE
            binding.titleText.visibility = View.VISIBLE
            binding.firstGroup.visibility = View.VISIBLE
            binding.firstPanel.visibility = View.VISIBLE
        }

        binding.secondOption.setOnClickListener { view: View? ->
            this.binding.firstOption.setChecked(false)
            binding.titleText.visibility = View.GONE
            binding.firstGroup.visibility = View.GONE
            binding.firstPanel.visibility = View.GONE
            binding.subtitleText.visibility = View.VISIBLE
            binding.secondGroup.visibility = View.VISIBLE
            binding.secondPanel.visibility = View.VISIBLE
        }

        binding.submitButton.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            requestOtpWithFullInfo()
        }
        TextInputHelper.setup(binding.inputField)
        // The code input arrays are created here, after the listeners are attached.
        setupOtpInputs()
    }

    /**
     * The start state shows the email side. The item counts of 5 and 4 match the lengths that
     * validateInputs requires, so a change to one must be matched in the other.
     */
    private fun setupOtpInputs() {
        binding.titleText.visibility = View.VISIBLE
        binding.firstGroup.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
        binding.secondGroup.visibility = View.GONE
        mobileEditTextGroup = arrayOf<EditText>(binding.codeInputTwo)
        emailEditTextGroup = arrayOf<EditText>(binding.codeInputOne)
        binding.codeInputOne.itemCount = 5
        binding.codeInputTwo.itemCount = 4
        binding.codeInputOne.setOtpCompletionListener { requireBaseActivity().hideKeyBoard(binding.codeInputOne) }
        binding.codeInputTwo.setOtpCompletionListener { requireBaseActivity().hideKeyBoard(binding.codeInputTwo) }
    }

    /**
     * The name is checked first. A failure sets an error on thirdGroup and returns false before
     * any code is checked. After that, the checked option decides the required code length: 5 for
     * email and 4 for mobile. If neither option is checked, the method returns true without
     * checking any code.
     */
    private fun validateInputs(): Boolean {
        var isValid = false
        // A null or blank name gets the null-input error, and no pattern check is made.
        if (binding.inputField.text == null || binding.inputField.text!!
                .isBlank()
        ) {
            binding.thirdGroup.error = getString(R.string.password_error_null)
        } else if (Regex("[^?=.*[\\]\\[!\"\"#$%&'()*+,./:;<=>?@\\\\^_`{|}~-]]*").containsMatchIn(binding.inputField.text.toString())) {
            // An empty string clears any error left by an earlier failed attempt.
            binding.thirdGroup.error = ""
            isValid = true
        } else {
            binding.thirdGroup.error = getString(R.string.password_error)
        }
        if (!isValid) {
            return false
        }
        if (binding.optionGroup.checkedRadioButtonId == R.id.option_a) {
            // Clears the error on the group that is not in use, so a stale message from the other
            // option does not remain.
            binding.secondGroup.error = ""
            val validateEmailOtpStr: CharSequence = binding.codeInputOne.text.toString()
            Logger.root.info("validateEmailOtpStr.length " + validateEmailOtpStr.length)
            if (validateEmailOtpStr.length != 5) {
                DialogHelper.showDialog(requireBaseActivity(), getString(R.string.enter_ten_digit_code_error))
                return false
            }
            binding.firstGroup.error = ""
        } else if (binding.optionGroup.checkedRadioButtonId == R.id.option_b) {
            binding.firstGroup.error = ""
            val validateMobileOtpStr = mobileOtpInput
            Logger.root.info("validateMobileOtpStr.length " + validateMobileOtpStr.length)
            if (validateMobileOtpStr.length != 4) {
                DialogHelper.showDialog(requireBaseActivity(), getString(R.string.enter_ten_digit_code_error))
                return false
            }
            binding.secondGroup.error = ""
        }
        return true
    }

    /**
     * A logged-in user goes to AccountHomeActivity and anyone else goes to LandingActivity. Both
     * intents use NEW_TASK or CLEAR_TASK, which drops the whole back stack, and the current
     * activity is finished as well.
     */
    private fun navigateAfterConfirm() {
        if (this.isLoggedIn()) {
            val intent = Intent(this.requireBaseActivity(), AccountHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireBaseActivity().startActivity(intent)
            requireBaseActivity().finish()
            return
        }
        val intent = Intent(this.requireBaseActivity(), LandingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireBaseActivity().startActivity(intent)
        requireBaseActivity().finish()
    }

    private fun requestOtpWithFullInfo() {
        // Nothing is saved or sent unless validation passes.
        if (!validateInputs()) {
            return
        }
        val applyVehicleTagVariable = ApplyVehicleTagVariable.load(MainApplication.application)
        applyVehicleTagVariable?.setOwnerName(binding.inputField.text?.toString())
        var validateMobileOtpStr = ""
        val validateEmailOtpStr: String
        val sessionCipher = SessionCipher()
        // Picks the code from the isChecked state of the option buttons, not from optionGroup's
        // checked id. When neither is checked, both codes stay empty; for example, a secondOption
        // selection sends an empty email code plus the joined mobile fields.
        if (binding.firstOption.isChecked) {
            validateEmailOtpStr = binding.codeInputOne.text.toString()
        } else if (binding.secondOption.isChecked) {
            validateEmailOtpStr = ""
            validateMobileOtpStr = mobileOtpInput
        } else {
            validateEmailOtpStr = ""
        }
        Logger.root.info("validateMobileOtpStr.length ${validateMobileOtpStr.length} , validateEmailOtpStr.length ${validateEmailOtpStr.length}")
        // The VRM may be null when no variable is loaded, and it is passed to encryptSafe as is.
        val encV = sessionCipher.encryptSafe(applyVehicleTagVariable?.getVrm())
        val encUpwd = sessionCipher.encryptSafe(binding.inputField.text.toString())
        // Positional arguments: a fixed code, the cipher's key exchange payload, the email code,
        // the encrypted name, the mobile code and the encrypted VRM. Reordering them changes what
        // the server receives.
        val request = RequestFullInfoByVRMReq(
            "WMM01",
            sessionCipher.buildKeyExchangePayload(),
            validateEmailOtpStr,
            encUpwd,
            validateMobileOtpStr,
            encV
        )
        // Each submit observes a new LiveData tied to the view lifecycle, so updates stop when the
        // view is destroyed.
        viewModel.getFullInfoByVrm(request).observe(getViewLifecycleOwner(), Observer { resource: Resource<RequestFullInfoByVRMResp?>? ->
            when (resource!!.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                    return@Observer
                }
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // A result_code of -10006 shows the server's message and keeps the user on
                    // this page, with nothing stored.
                    if (resource.data != null && resource.data!!.result_code != null && resource.data!!.result_code == -10006) {
                        ErrorDialogHelper.show(requireBaseActivity(), resource.data!!.message)
                        return@Observer
                    }
                    // A missing ref_id is passed to decrypt as an empty string rather than as
                    // null. The same cipher that built the key exchange payload must do the
                    // decrypting.
                    var decryptRefId = sessionCipher.decrypt(resource.data?.ref_id ?: "")
                    Logger.root.info("requestFullInfoByVRMResp(), ref_id: " + resource.data?.ref_id + ", decrypted: " + decryptRefId)
                    var applyVehicleTagVariable: ApplyVehicleTagVariable? = ApplyVehicleTagVariable.load(MainApplication.application)
                    applyVehicleTagVariable?.setApplyVTTRefId(decryptRefId)
                    applyVehicleTagVariable?.setRequestFullInfoByVRMResp(resource.data)
                    // The whole response is stored first, and updateOtpValidSecond then reads its
                    // validity time from the same data.
                    applyVehicleTagVariable?.updateOtpValidSecond(resource.data)
                    Logger.root.info("I/MyHttpLoggingInterceptor, ref_no: " + applyVehicleTagVariable?.getApplyVTTRefId())
                    val email = resource.data?.email_address
                    val phone = resource.data?.phone_number
                    Logger.root.info("requestFullInfoByVrm(), emaile:$email, phone_number: $phone")
                    // Navigates with the same code strings that were sent, which are captured from
                    // the enclosing call.
                    goToNextPage(validateEmailOtpStr, validateMobileOtpStr)
                }
                else -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireBaseActivity(), resource.message)
                }
            }
        })
    }

    /**
     * Clears only the email code input, leaving the mobile fields and the name untouched.
     */
    private fun resendOtp() {
        binding.codeInputOne.setText("")
    }

    /**
     * Empties every mobile field and focuses the first one, so the group must not be empty.
     */
    private fun clearMobileInputs() {
        for (editText in mobileEditTextGroup) {
            editText.setText("")
        }
        mobileEditTextGroup[0].requestFocus()
    }


    /**
     * Adapts the generic DataCallback to EditText; onData casts its argument, so a null or
     * non-EditText value throws.
     */
    class EditTextDataListener : DataCallback<Any?> {
        fun onEditTextData(editText: EditText) {
        }

        override fun onData(obj: Any?) {
            onEditTextData(obj as EditText)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FormScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        setupToolbar(toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View -> navController.navigateUp() }
        // The confirmation dialog receives navigateAfterConfirm as its callback, so the task is
        // reset only after the user confirms.
        binding.cancelButton.setOnClickListener { v: View ->
            ConfirmationDialog(
                this.requireBaseActivity(),
                navController,
                callBack = { this.navigateAfterConfirm() }).show()
        }
        // The second panel clears the mobile code, the first panel clears the email code, and the
        // fifth panel only hides the keyboard.
        binding.secondPanel.setOnClickListener { v: View -> this.clearMobileInputs() }
        binding.firstPanel.setOnClickListener { v: View -> this.resendOtp() }
        binding.fifthPanel.setOnClickListener { v: View -> this.requireBaseActivity().hideKeyBoard(view) }
        // Runs last, after the toolbar and panels are wired, and it also creates the code input
        // arrays that the panel handlers use.
        setupClickListeners()
    }
}
