/*
 * Validates the sign-up form in three steps: it checks the trimmed login name in inputThree,
 * verifies that name with the server through the view model, then checks the password and its
 * confirmation. The collected errors go to onSuggestDataListener. validate resets the error list
 * and runs the name check. A local failure goes straight to checkPasswords, while a locally valid
 * name is encrypted with a new SessionCipher and sent, and checkPasswords runs from the response
 * observer. On an error response, any suggested names in the body go to the optional
 * fallbackListener before the error text is chosen. An empty error list means every check passed.
 */
package com.calrevo.ffts.utils.validation

import app.ui.base.BaseFragment
import app.binding.RecyclerFormBinding
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.SignupViewModel
import ui.form.FormErrorManagerV2
import app.log.Logger
import network.NetworkChecker

class SignUpFormCheckMan (
    private val fragment: BaseFragment,
    private val viewBinding: RecyclerFormBinding,
    private val viewModel: SignupViewModel,
    private val onSuggestDataListener: DataCallback<ArrayList<String>>,
    private val fallbackListener: DataCallback<ArrayList<String>>?
) {

    /**
     * Messages from the current validate run: the name error first, then any password errors.
     */
    private var errors: ArrayList<String> = arrayListOf()
    /**
     * Alternative login names from the latest error response; the list is rebuilt on each one.
     */
    private var suggestedNames: ArrayList<String> = arrayListOf()

    /**
     * Final step of every path: validates inputFour as the password and inputTwo as its
     * confirmation, marks failing fields, then reports the list.
     */
    private fun checkPasswords() {
        Logger.debug("partTwoFormCheck()")
        FormErrorManagerV2
            .validatePassword(
                fragment.act,
                viewBinding.inputFour.text.toString(),
                viewBinding.styledGroupFour
            ).also {
                // A non-empty return is the error message; an empty one means the field is valid.
                if(it.isNotEmpty()) {
                    errors.add(it)
                    viewBinding.styledGroupFour.error = it
                }
            }


        FormErrorManagerV2
            .validateConfirmPassword(
                fragment.act,
                viewBinding.inputFour.text.toString(),
                viewBinding.inputTwo.text.toString(),
                viewBinding.styledGroupTwo
            ).also {
                if(it.isNotEmpty()) {
                    errors.add(it)
                    viewBinding.styledGroupTwo.error = it
                }


            }

        // This listener receives the error list; suggested names go to fallbackListener instead.
        onSuggestDataListener.onData(errors)
    }

    fun validate(
        accountType: AccountTypeEnum
    ) {
        // A new list, so messages from a previous submit do not carry over.
        errors = arrayListOf()


        // The name is trimmed before checking, and the same trimmed text is what gets encrypted
        // and sent, so leading or trailing spaces do not reach the server.
        FormErrorManagerV2
            .validateAccountName(
                fragment.act,
                viewBinding.inputThree.text?.toString()?.trim(),
                viewBinding.styledGroupThree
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
        // travel in one request.
        val sessionCipher = SessionCipher()
        val keyExchangePayload = sessionCipher.buildKeyExchangePayload()
        val encryptedLoginName = sessionCipher.encryptSafe(viewBinding.inputThree.text?.toString()?.trim())

        viewModel
            .verifyLoginName(
                VerifyLoginNameReq(
                    client_id = "WMM01",
                    ak = keyExchangePayload,
                    login_name = encryptedLoginName,
                    account_type = accountType.typeId)
            ).observe(fragment.viewLifecycleOwner) { response ->
                when (response.status) {
                    // Any successful response clears the name error; unlike the government form,
                    // the body is not inspected here.
                    Resource.Status.SUCCESS -> {
                        viewBinding.styledGroupThree.error = ""
                        checkPasswords()
                    }

                    // A rejected name arrives as an error status whose body may still carry
                    // suggestions, a result code and a message.
                    Resource.Status.ERROR -> {
                        Logger.debug("jordan, ${response.data}")
                        // Reset so suggestions from a previous rejection are not sent again; with
                        // no body or no suggested_names, the fallback gets an empty list.
                        suggestedNames = arrayListOf()
                        response.data?.suggested_names?.let {
                            it.forEach { name ->
                                suggestedNames.add(name)
                            }
                        }
                        Logger.debug("jordan, suggestNameList:${suggestedNames}")
                        // Optional listener; when it is null, the suggestions are collected but
                        // not delivered.
                        fallbackListener?.onData(suggestedNames)

                        // Error text: offline notice, general error for result code -14001, server message, else default
                        var message: String? = if (!NetworkChecker.isConnected(fragment.act)) {
                            fragment.act.getString(R.string.messages_error_network)
                        } else {
                            null
                        }



                        // Reached only while online: result code -14001 maps to the general error
                        // instead of the server's own message.
                        if(message.isNullOrEmpty() &&
                            response.data?.run {
                                result_code == -14001
                            } == true) {
                            message = fragment.act.getString(R.string.messages_error_general)
                        }

                        // Otherwise a non-empty server message is used as it is.
                        if(message.isNullOrEmpty() &&
                            !response.data?.message.isNullOrEmpty()) {
                            message = response.data?.message
                        }

                        // Example: online, result_code 0 and an empty message end here with the
                        // default verify error.
                        if(message.isNullOrEmpty()) {
                            message = fragment.act.getString(R.string.messages_verifyLoginNameError)
                        }

                        viewBinding.styledGroupThree.error = message
                        // message is non-null by now, because the previous step fills it whenever
                        // it is still empty.
                        errors.add(message!!)
                        // The password checks still run, so all field errors are shown at once.
                        checkPasswords()
                    }


                    else -> {}
                }
            }
    }
}
