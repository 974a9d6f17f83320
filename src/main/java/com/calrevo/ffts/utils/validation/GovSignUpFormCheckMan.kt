/*
 * Validates the government sign-up form in a fixed order and reports every collected error message
 * to one callback. validate starts a fresh error list and checks the account name, which it builds
 * by joining the valueInput and nameInput text. If the name fails locally, it goes straight to the
 * password checks. If the name passes locally, it is encrypted with a new SessionCipher and sent
 * to the view model's verifyLoginName, and the password checks then run from the observer once a
 * response arrives. checkPasswords ends every path by handing the list to onDataListener, and an
 * empty list means the form passed.
 */
package com.calrevo.ffts.utils.validation

import app.ui.base.BaseFragment
import app.binding.PrimaryFormBinding
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import ui.form.FormErrorManagerV2

class GovSignUpFormCheckMan (
    private val fragment: BaseFragment,
    private val viewBinding: PrimaryFormBinding,
    private val viewModel: SignupViewModel,
    private val onDataListener: DataCallback<ArrayList<String>>
) {

    /**
     * Messages collected during the current validate run, in the order the checks run.
     */
    private var errors: ArrayList<String> = arrayListOf()

    /**
     * Final step of every path: checks the password in editTextThree, then that editTextTwo
     * matches it, and marks each failing field with its message.
     */
    private fun checkPasswords() {
        FormErrorManagerV2
            .validatePassword(
                fragment.act,
                viewBinding.editTextThree.text.toString(),
                viewBinding.styledGroupThree
            ).also {
                // An empty string from the validator means the field passed.
                if(it.isNotEmpty()) {
                    errors.add(it)
                    viewBinding.styledGroupThree.error = it
                }
            }


        FormErrorManagerV2
            .validateConfirmPassword(
                fragment.act,
                viewBinding.editTextThree.text.toString(),
                viewBinding.editTextTwo.text.toString(),
                viewBinding.styledGroupTwo
            ).also {
                if(it.isNotEmpty()) {
                    errors.add(it)
                    viewBinding.styledGroupTwo.error = it
                }


            }

        // Delivers the whole list, including any account-name error added earlier.
        onDataListener.onData(errors)
    }

    /**
     * Entry point for a submit. The password checks run only after the name check finishes: at
     * once when the name fails locally, or later from the server reply.
     */
    fun validate(
        accountType: AccountTypeEnum
    ) {
        // A new list, so messages from a previous submit do not carry over.
        errors = arrayListOf()


        FormErrorManagerV2
            .validateAccountName(
                fragment.act,
                "${viewBinding.valueInput.text}${viewBinding.nameInput.text}",
                viewBinding.styledGroupOne
            ).also {
                // A locally invalid name skips the server round trip and goes straight to the
                // password checks.
                if(it.isNotEmpty()) {
                    errors.add(it)
                    checkPasswords()
                } else {
                    verifyLoginName(accountType)
                }
            }
    }

    private fun verifyLoginName(
        accountType: AccountTypeEnum
    ) {
        // The key-exchange payload and the encrypted name come from the same cipher instance and
        // are sent together in one request.
        val sessionCipher = SessionCipher()
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
        val encryptedLoginName = sessionCipher.encryptSafe("${viewBinding.valueInput.text}${viewBinding.nameInput.text}")

        viewModel
            .verifyLoginName(
                VerifyLoginNameReq(
                    client_id = "WMM01",
                    ak = keyExchangePayload,
                    login_name = encryptedLoginName,
                    account_type = accountType.typeId)
            ).observe(fragment.viewLifecycleOwner) { response ->
                when (response.status) {
                    // The name is accepted only when the body's result is exactly true. A null
                    // body or a null result counts as rejected, and the server's message is shown
                    // if present, else the general error.
                    Resource.Status.SUCCESS -> {
                        val result = response.data
                        if(result?.result != true) {
                            val message = result?.message ?: fragment.getResources().getString(R.string.messages_error_general)
                            viewBinding.styledGroupOne.error = message
                            errors.add(message)
                        } else {
                            // Clears any name error left from an earlier submit.
                            viewBinding.styledGroupOne.error = ""
                        }
                        checkPasswords()
                    }

                    // A failed call shows the general error text and still runs the password
                    // checks, so the callback fires; any other status is ignored.
                    Resource.Status.ERROR -> {
                        val message = fragment.getString(R.string.messages_error_general)

                        viewBinding.styledGroupOne.error = message
                        errors.add(message)
                        checkPasswords()

                    }

                    else -> {}
                }
            }
    }
}
