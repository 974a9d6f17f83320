/*
 * Shows a form for editing a contact name, email and phone, fills it from the stored first name
 * and a loaded account preference, and on submit chooses between sending the update directly,
 * returning to preferences unchanged, or going to OTP verification. onViewCreated wires the
 * listeners and starts observeAccountData, whose success result is kept in accountData.
 * validateAndSubmit compares the fields against that data to learn whether email and phone
 * changed, then checks them by account type. submitContactUpdate encrypts the fields and observes
 * the update call, which ends in either an error dialog or navigation back. Each submit attempt
 * first clears the field errors on the actionItem wrappers.
 */
package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentFormBinding
import app.injection.HiltEditContactFragment
import app.log.Logger
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.calrevo.ffts.model.remote.account.UpdateAccountDataReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.account.AccountOtpViewModel
import ui.ClickTracker
import ui.NavigationHelper

class EditContactFragment : HiltEditContactFragment() {

    /**
     * Supplies both the preference load and the update call, and both are observed against
     * viewLifecycleOwner.
     */
    private val viewModel by viewModels<AccountOtpViewModel>()

    private lateinit var viewBinding: FragmentFormBinding

    /**
     * Stays null until the preference load succeeds. While it is null, the equality checks in
     * validateAndSubmit treat any non-null field string as changed, because a String never equals
     * null.
     */
    private var accountData: RetrieveAccountDataResp? = null


    private fun getStoredFirstName(): String {
        // A missing config or name yields an empty string here. That text is what the name
        // field shows and what edits are compared against.
        return AccountDataConfig.load(MainApplication.application)
            ?.accountData
            ?.first_name
            .orEmpty()
    }

    /**
     * Edit contact without verification
     */
    private fun submitContactUpdate() {
        Logger.root.info("editContactWithoutVerification()")

        // A new cipher is made for every submit, and the same instance builds the ak payload and
        // encrypts the field values sent with it.
        val sessionCipher = SessionCipher()
        val accountConfig = AccountConfig.load(MainApplication.application)
        val inputName = viewBinding.inputPrimaryA.text?.toString().orEmpty()

        val accountId = accountConfig?.account_id.orEmpty()
        val dKeyId = sessionCipher.buildKeyExchangePayload()
        val encFirstName = sessionCipher.encryptSafe(inputName)

        val encDisplayName = if (getStoredFirstName() != inputName) inputName else ""
        // br_number is passed through from the loaded data without encryption, and becomes empty
        // when nothing has loaded.
        val brNumber = accountData?.br_number.orEmpty()
        val encMobilePhone = sessionCipher.encryptSafe(viewBinding.inputPrimaryB.text?.toString())
        val encEmailAddress = sessionCipher.encryptSafe(viewBinding.editTextSecondary.text?.toString())

        // Fields this form does not edit are still sent: last_name as a plain empty string, and
        // address and business name as encrypted empty strings.
        viewModel.updateAccountData(UpdateAccountDataReq(
            account_id = accountId,
            ak = dKeyId,
            last_name = "",
            first_name = encFirstName,
            phone_number = encMobilePhone,
            email = encEmailAddress,
            address_1 = sessionCipher.encryptSafe(""),
            business_name = sessionCipher.encryptSafe(""),
            br_number = brNumber,
        )).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()
                    // The true argument separates this path from the false one used in
                    // validateAndSubmit when nothing was changed.
                    navController.navigate(EditContactActions.toPreferenceAction(true))
                }

                Resource.Status.ERROR -> {
                    act.hideLoading()
                    ErrorDialogHelper.show(act, it.message)
                }

                else -> Unit
            }
        }
    }

    private fun setClearButtonVisibility(editable: Editable?, clearBtn: View) {
        // A null editable leaves the button's current visibility as it is.
        editable?.let {
            clearBtn.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun isValidEmail(email: String?): Boolean {
        // A null email becomes an empty string, which never matches, so it counts as invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email.orEmpty()).matches()
    }

    private fun onNavigateUpClick(view: View) {
        navController.navigateUp()
    }

    private fun onHideKeyboardClick(view: View) {
        act.hideKeyBoard(view)
    }

    private fun onClearEmailClick(view: View) {
        viewBinding.editTextSecondary.setText("")
    }

    private fun onClearPhoneClick(view: View) {
        viewBinding.inputPrimaryB.setText("")
    }

    private fun onClearNameClick(view: View) {
        viewBinding.inputPrimaryA.setText("")
    }

    private fun onSubmitClick(view: View) {
        // The double-click guard runs before validation, so a repeated tap cannot start a second
        // update or navigation.
        ClickTracker.preventDoubleClick(view)
        validateAndSubmit()
    }

    private fun validateAndSubmit() {
        // All three field errors are reset first, so only the problems from this attempt stay
        // visible.
        viewBinding.actionItemB.error = ""
        viewBinding.actionItemC.error = ""
        viewBinding.actionItemA.error = ""

        val verifyEmail = accountData?.email != viewBinding.editTextSecondary.text?.toString()
        val verifyPhone = accountData?.phone_number != viewBinding.inputPrimaryB.text?.toString()

        Logger.root.info("verifyEmail $verifyEmail , verifyPhone $verifyPhone")

        val accountConfig = AccountConfig.load(MainApplication.application)
        // Returns whatever getEnumByTypeID gives for a missing config; the checks below only
        // compare it by equality.
        val accountTypeEnum = AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id)

        val isEmailUnchanged = !verifyEmail
        val isPhoneUnchanged = !verifyPhone

        // 用戶資料名稱getStoredFirstName()。 輸入的名稱 viewBinding.inputPrimaryA.text.toString() 相同，isDisplayNameChanged=false
        val isDisplayNameChanged = getStoredFirstName() != viewBinding.inputPrimaryA.text?.toString()

        Logger.root.info("prepareToEditContact(), isEmailChange: ${!isEmailUnchanged}, isPhoneChange: ${!isPhoneUnchanged}, isDisplayNameChanged: ${isDisplayNameChanged}")

        // Case A: email and phone unchanged, only the display name may have been edited
        if (verifyEmail.not() && verifyPhone.not()) {
            // An edited name alone skips OTP and goes straight to the update. With no edit at all,
            // the screen navigates back with false and sends no request.
            if (isDisplayNameChanged) {
                submitContactUpdate()
            } else {
                try {
                    navController.navigate(EditContactActions.toPreferenceAction(false))
                } catch (e: Exception) {
                    navController.setGraph(2131820585)
                }
            }
            return
        }

        // Others counts as government-style for the required-email rule below, but not for the
        // gov.hk pattern check further down.
        val isGovSchemeType  = accountTypeEnum == AccountTypeEnum.Government
                || accountTypeEnum == AccountTypeEnum.GovernmentSubLogin
                || accountTypeEnum == AccountTypeEnum.Others


        // Case D: Email empty check depending on account type
        val emailEmpty = viewBinding.editTextSecondary.text.isNullOrEmpty()
        // isNullOrEmpty does not trim, so a field of only spaces counts as non-empty here. The
        // removal checks below trim the text instead.
        val phoneEmpty = viewBinding.inputPrimaryB.text.isNullOrEmpty()

        Logger.root.info("verifyEmail $verifyEmail , verifyPhone $verifyPhone")
        Logger.root.info("accountTypeEnum $accountTypeEnum")
        Logger.root.info("isEmailEmpty $emailEmpty , isPhoneEmpty $phoneEmpty")


        // Government-style accounts must keep an email. Other accounts need at least one of email
        // or phone, except TollTag, which may clear both and submits directly once its account
        // data has loaded.
        if (isGovSchemeType) {
            if (emailEmpty) {
                viewBinding.actionItemB.error = getString(R.string.athome_caption_line_2_7_hint_government_email)
                return
            }
        } else {
            if (emailEmpty && phoneEmpty) {
                // TollTag may clear both fields only once accountData has loaded. Before that, it
                // gets the same dialog as other account types.
                if (accountData != null && AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id) == AccountTypeEnum.TollTag) {
                    submitContactUpdate()
                    return
                }
                DialogHelper.showDialog(act, R.string.athome_caption_line_2_7_hint)
                return
            }
        }


        // Case E: Email validation
        if (accountTypeEnum != AccountTypeEnum.TollTag) {
            // TollTag accounts skip the format check, so a changed but malformed email can reach
            // OTP or the update.
            if (verifyEmail && !emailEmpty) {
                val emailText = viewBinding.editTextSecondary.text.toString()

                if (!isValidEmail(emailText)) {
                    viewBinding.actionItemB.error = getString(R.string.athome_caption_line_2_7_error_3_email_format)
                    return
                }
            }
        }

        // A changed field that trims to empty counts as a removal. For example, "   " passes the
        // empty checks above as non-empty, trims to "", and so sets emailRemoveOnly to true.
        val emailRemoveOnly = if (verifyEmail) viewBinding.editTextSecondary.text?.toString()?.trim().isNullOrEmpty() else false
        val phoneRemoveOnly = if (verifyPhone) viewBinding.inputPrimaryB.text?.toString()?.trim().isNullOrEmpty() else false

        Logger.root.info("prepareToEditContact(), emailRemoveOnly: $emailRemoveOnly, phoneRemoveOnly: $phoneRemoveOnly")

        // Case F: Only email or phone removal scenarios
        if (emailRemoveOnly && isPhoneUnchanged) {
            // Only email removal
            submitContactUpdate()
            return
        }

        // A removal only skips OTP when the other field is unchanged. When email and phone both
        // changed, control falls through to the remaining checks and then to OTP.
        if (phoneRemoveOnly && isEmailUnchanged) {
            // Only phone removal
            submitContactUpdate()
            return
        }

        // Case G: Government email pattern check
        if ((accountTypeEnum == AccountTypeEnum.Government || accountTypeEnum == AccountTypeEnum.GovernmentSubLogin)
            && verifyEmail && !emailEmpty) {
            val govEmailRegex = Regex("[A-Z0-9a-z._%+-]+@([\\w-]+\\.)*gov\\.hk")
            if (!govEmailRegex.matches(viewBinding.editTextSecondary.text.toString())) {
                viewBinding.actionItemB.error = getString(R.string.athome_caption_line_2_7_hint_government_email_format)
                return
            }
        }

        // Only a changed, non-empty phone is checked. After these checks the OTP route gets the
        // typed value for each changed field and the loaded value for each unchanged one, plus the
        // two change flags.
        if (verifyPhone && !phoneEmpty) {
            // The length counts raw characters, so "1234 5678" (nine characters) fails even though
            // it holds eight digits.
            if (viewBinding.inputPrimaryB.text.toString().length != 8) {
                viewBinding.actionItemC.error = getString(R.string.athome_caption_line_2_7_error_mobile_number_length)
                return
            }
            // A phone containing "*" is rejected with the same length message, even when it is
            // eight characters long.
            if (viewBinding.inputPrimaryB.text?.toString()?.contains("*") == true) {
                viewBinding.actionItemC.error = getString(R.string.athome_caption_line_2_7_error_mobile_number_length)
                return
            }
        }

        // Navigate to OTP Verification
        NavigationHelper.navigate(navController, EditContactActions.toOtpVerificationAction(
            if (verifyPhone) viewBinding.inputPrimaryB.text.toString() else accountData?.phone_number.orEmpty(),
            if (verifyEmail) viewBinding.editTextSecondary.text.toString() else accountData?.email.orEmpty(),
            viewBinding.inputPrimaryA.text.toString(),
            verifyPhone = verifyPhone,
            verifyEmail = verifyEmail
        ))
    }


    private fun observeAccountData() {
        // Call api load member preference
        viewModel.getAccountPreference().observe(viewLifecycleOwner) {
            // Any status other than LOADING or SUCCESS fills the form with null. The name still
            // comes from storage, email and phone go blank, and accountData keeps its previous
            // value.
            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // Stored before populating, so validation later compares against the same
                    // values the fields were filled from.
                    accountData = it.data
                    populateFields(accountData)
                    act.hideLoading()
                }

                else -> {
                    populateFields(null)
                    act.hideLoading()
                }
            }
        }
    }

    private fun populateFields(resp: RetrieveAccountDataResp?) {
        // User data set for display
        // Use stored data
        viewBinding.inputPrimaryA.setText(getStoredFirstName())
        viewBinding.editTextSecondary.setText(resp?.email.orEmpty())
        viewBinding.inputPrimaryB.setText(resp?.phone_number.orEmpty())
    }

    private fun showAccountTypeHint(accountTypeEnum: AccountTypeEnum?) {
        // The hint label is always shown; only its text depends on whether the account is TollTag.
        viewBinding.labelPrimary.visibility = View.VISIBLE
        when (accountTypeEnum) {
            AccountTypeEnum.TollTag -> {
                viewBinding.labelPrimary.text = getString(R.string.caption_required_fields_line_3)
            }
            else -> {
                viewBinding.labelPrimary.text = getString(R.string.athome_caption_line_2_7_hint)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // keeps the binding that every other method here reads.
        viewBinding = FragmentFormBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(viewBinding.toolbarPrimary)
        viewBinding.toolbarPrimary.setNavigationOnClickListener { onNavigateUpClick(it) }

        viewBinding.linearPrimary.setOnClickListener { onHideKeyboardClick(it) }

        val accountConfig = AccountConfig.load(MainApplication.application)
        // The hint is based on the locally stored account type, so it is set before the remote
        // preference load starts.
        showAccountTypeHint(AccountTypeEnum.getEnumByTypeID(accountConfig?.account_type_id))

        // Listener for TextWatcher
        viewBinding.editTextSecondary.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each of the three watchers toggles only its own clear button, following whether its
            // field has text.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    setClearButtonVisibility(editable, viewBinding.iconButtonB)
                }
            }
        })

        viewBinding.inputPrimaryB.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    setClearButtonVisibility(editable, viewBinding.iconButtonC)
                }
            }
        })

        viewBinding.inputPrimaryA.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    setClearButtonVisibility(editable, viewBinding.iconButtonA)
                }
            }
        })

        // Listener for clear button
        viewBinding.iconButtonB.setOnClickListener { onClearEmailClick(it) }
        viewBinding.iconButtonC.setOnClickListener { onClearPhoneClick(it) }
        viewBinding.iconButtonA.setOnClickListener { onClearNameClick(it) }

        // Runs after the watchers are attached, so the setText calls in populateFields also update
        // the clear buttons.
        observeAccountData()

        // The submit listener is attached last. A tap before the load finishes validates against a
        // null accountData.
        viewBinding.buttonSecondary.setOnClickListener { onSubmitClick(it) }
    }

}
