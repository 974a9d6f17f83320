/*
 * Collects the government account's prefix, display name, password and confirmation, and keeps
 * them on the SignUpInfo passed in through the navigation arguments. onViewCreated reads that
 * object and wires the click handlers. onResume then refills the inputs from it, so values kept
 * earlier reappear when the screen comes back. Submitting runs GovSignUpFormCheckMan, whose result
 * reaches FormCheckCallback; only an empty error list copies the inputs back into SignUpInfo and
 * moves on to the personal-info step. Cancelling, once confirmed, wipes the sign-up data and the
 * stored SignUpConfig and restarts at LandingActivity.
 */
package com.calrevo.ffts.ui.signup

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.PrimaryFormBinding
import app.ui.base.BaseFragment
import app.ui.input.ScreenClickBinder
import callback.DataCallback
import dialog.ConfirmationDialog
import ui.ClickTracker
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.utils.validation.GovSignUpFormCheckMan
import com.calrevo.ffts.viewmodel.SignupViewModel

class GovAccountInfoFragment : BaseFragment() {
  private lateinit var binding: PrimaryFormBinding
  private val viewModel: SignupViewModel by activityViewModels()
  private lateinit var args: GovAccountInfoFragmentArgs
  /**
   * The same object as args.signUpInfo, so edits made here travel with it to the next destination.
   */
  private lateinit var signUpInfo: SignUpInfo

  /**
   * editTextTwo holds confirmPassword and editTextThree holds password; saveFormValues uses the
   * same pairing, so a round trip keeps each value in its own field.
   */
  private fun populateFields() {
    binding.run {
      editTextTwo.setText(signUpInfo.confirmPassword)
      editTextThree.setText(signUpInfo.password)
      valueInput.setText(signUpInfo.govPrefix)
      nameInput.setText(signUpInfo.displayName)
    }
  }

  private fun onNavigateUp(v: View) {
    findNavController().navigateUp()
  }

  private fun showClearDialog(v: View) {
    ConfirmationDialog(
      ctx = requireBaseActivity(),
      navController = findNavController(),
      clearDialogMsgId = R.string.cancel_government_account_registration,
      callBack = ::onClearConfirmed
    ).show()
  }

  /**
   * Clears the shared SignUpInfo, then resets SignUpConfig to Landing with no sign-up mode; load
   * returns null when the application context is missing, and the reset is then skipped.
   */
  private fun onClearConfirmed(v: View) {
    args.signUpInfo.clearAll()

    SignUpConfig.load(MainApplication.application)?.reset()
    val intent = Intent(requireBaseActivity(), LandingActivity::class.java).apply {
      // NEW_TASK with CLEAR_TASK drops the existing task, so Back cannot return into the
      // half-finished sign-up.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    requireBaseActivity().startActivity(intent)
    requireBaseActivity().finish()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = PrimaryFormBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Runs after onViewCreated, so signUpInfo is already set when populateFields reads it.
   */
  override fun onResume() {
    super.onResume()
    populateFields()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(binding.toolbar)
    // Must come before any use of args or signUpInfo, since both are lateinit and would throw if
    // read first.
    args = GovAccountInfoFragmentArgs.fromBundle(requireArguments())
    signUpInfo = args.signUpInfo
    binding.run {
      toolbar.setNavigationOnClickListener(::onNavigateUp)
      // The binding is handed to ScreenClickBinder, which sets up the form's primary and then
      // secondary clicks.
      ScreenClickBinder(null, null, this, null).setupPrimaryClicks()
      messageText.setOnClickListener(::showClearDialog)
      ScreenClickBinder(null, null, this).setupSecondaryClicks()
      footerLayout.setOnClickListener(::hideKeyboardOnClick)
      actionButton.setOnClickListener(::onSubmitClicked)
    }

  }

  private fun hideKeyboardOnClick(v: View) {
    requireBaseActivity().hideKeyBoard(v)
  }

  private fun onSubmitClicked(v: View) {
    requireBaseActivity().hideKeyBoard(v)
    ClickTracker.preventDoubleClick(v, 3000L)
    // Validation finishes through FormCheckCallback, not through a return value, so saving and
    // navigating happen there.
    validateForm(signUpInfo.accountType, FormCheckCallback(this))
  }

  private fun validateForm(accountType: AccountTypeEnum, onDataListener: DataCallback<ArrayList<String>>) {
    GovSignUpFormCheckMan(this, binding, viewModel, onDataListener).validate(accountType)
  }

  /**
   * Keeps a reference to the fragment so that, after validation, it can save the inputs and
   * navigate.
   */
  class FormCheckCallback(private val fragment: GovAccountInfoFragment) : DataCallback<ArrayList<String>> {
    /**
     * passingData is the list of form errors; an empty list means the form passed.
     */
    override fun onData(passingData: ArrayList<String>) {
      onValidated(passingData)
    }

    fun onValidated(errorList: ArrayList<*>) {
      // For example, a list holding one error has size 1, so the method returns: nothing is saved
      // and the screen stays.
      if (errorList.size > 0) {
        return
      }
      // Saving comes before navigating so the SignUpInfo passed to the next screen holds the
      // edited values.
      fragment.saveFormValues()
      fragment.findNavController().navigate(
        GovAccountInfoFragmentDirections.actionToGovACPersonalInfoFragment(fragment.signUpInfo)
      )
    }

  }

  /**
   * Copies each input's current text into SignUpInfo, so an empty field is stored as an empty
   * string.
   */
  fun saveFormValues() {
    binding.run {
      signUpInfo.govPrefix = valueInput.text.toString()
      signUpInfo.displayName = nameInput.text.toString()
      signUpInfo.password = editTextThree.text.toString()
      signUpInfo.confirmPassword = editTextTwo.text.toString()
    }
  }
}
