/*
 * Shows a read-only summary of the government account details gathered in SignUpInfo before
 * verification. onViewCreated reads SignUpInfo from the navigation arguments, then fills the
 * labels once. Continue passes the same object on to the verification step. Cancel asks for
 * confirmation, then wipes the sign-up data and SignUpConfig and restarts at LandingActivity.
 */
package com.calrevo.ffts.ui.signup

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log.Logger
import app.binding.ProgressDetailBinding
import app.ui.base.BaseFragment
import dialog.ConfirmationDialog
import ui.ClickTracker
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity

class GovConfirmFragment : BaseFragment() {
  private lateinit var binding: ProgressDetailBinding
  private lateinit var args: GovConfirmFragmentArgs
  private lateinit var signUpInfo: SignUpInfo

  private fun onClearConfirmed(v: View) {
    args.signUpInfo.clearAll()

    // Skipped when load returns null because no application context is available.
    SignUpConfig.load(MainApplication.application)?.reset()
    val intent = Intent(requireBaseActivity(), LandingActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    requireBaseActivity().startActivity(intent)
    requireBaseActivity().finish()
  }

  private fun onSubmitClicked(v: View) {
    ClickTracker.preventDoubleClick(v)
    findNavController().navigate(
      GovConfirmFragmentDirections.actionToGovACVerificationFragment(signUpInfo)
    )
  }

  private fun populateFields() {
    binding.run {
      subtitleText.setText(getString(signUpInfo.accountType.displayName))
      // Prefix and display name are joined with no separator, e.g. prefix "A" and name "Lee" give
      // "ALee".
      titleText.setText(signUpInfo.let { "${it.govPrefix}${it.displayName}" })
      dateText.setText(signUpInfo.title)
      // "--" shows only when both govPrefix and firstName are empty, since any character in either
      // makes the joined string non-empty.
      valueText.setText(signUpInfo.let { "${it.govPrefix}${it.firstName}" }
        .ifEmpty { "--" })
      summaryText.setText(with(signUpInfo) { emailAddress })
      // The "+852 " prefix is always added, so this label shows it even when mobilePhone1 is
      // empty.
      amountText.setText(signUpInfo.let { "+852 ${it.mobilePhone1}" })
      detailText.setText(signUpInfo.bureauDepartmentName)
      statusText.setText(signUpInfo.division)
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

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = ProgressDetailBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(binding.toolbar)
    args = GovConfirmFragmentArgs.fromBundle(requireArguments())
    // signUpInfo has to be assigned before populateFields runs below, since it is lateinit.
    signUpInfo = args.signUpInfo
    binding.run {
      toolbar.setNavigationOnClickListener(::onNavigateUp)
      secondaryButton.setOnClickListener(::showClearDialog)
      Logger.info("GovConfirmFragment.SignUpInfo.accountType: ${signUpInfo.accountType}")
      populateFields()
      primaryButton.setOnClickListener(::onSubmitClicked)
    }
  }
}
