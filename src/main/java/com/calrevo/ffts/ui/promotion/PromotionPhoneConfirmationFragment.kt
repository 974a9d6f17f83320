/*
 * Collects a phone number for a promotion and sends one of three view-model requests, chosen by
 * the navigation arguments. The primary button is enabled only while the input is non-blank and
 * the agreement box is checked. On click, the number is validated, loading is shown, and the
 * request's result is observed for the view's lifecycle by a matching handler. Each handler hides
 * loading on a success or error status, then navigates to a success screen or shows an error
 * dialog. When the screen is opened from signup, the toolbar has no navigation icon and back
 * presses are consumed without moving.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionDSVAResultData
import com.calrevo.ffts.model.remote.promotion.CloneAutoPaymentToTopUpResponse
import com.calrevo.ffts.service.remote.Resource
import com.veldevex.core.model.constant.PolicyTnCType
import app.ui.base.HiltBaseFragment
import fragment.PromotionPhoneConfirmationFragmentArgs
import app.binding.EditFormBinding2
import app.consent.TermsLinker
import callback.DataCallback
import app.ui.base.BackPressHandler
import app.ui.dialog.ErrorDialogHelper
import ui.NavigationHelper
import viewmodel.PromotionViewModel

class PromotionPhoneConfirmationFragment: HiltBaseFragment(), BackPressHandler {
   /**
    * These arguments decide toolbar and back behaviour, the title's license number and which
    * request the confirm click sends.
    */
   private val args by navArgs<PromotionPhoneConfirmationFragmentArgs>()
   private val viewModel: PromotionViewModel by viewModels()
   /**
    * Assigned in onCreateView before setupTermsLink runs, because that method reads
    * binding.messageText.
    */
   private lateinit var binding: EditFormBinding2

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View? {
      binding = EditFormBinding2.inflate(layoutInflater)
      setupTermsLink()
      return binding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupToolbar(binding.toolbar)
      binding.titleText.text = getString(R.string.enter_phone_message, args.vehicle.licenseNumber)

      // From signup the navigation icon is removed, so no up arrow is shown; otherwise the arrow
      // navigates up.
      if(args.isFromSignup) {
         binding.toolbar.navigationIcon = null
      } else {
         binding.toolbar.setNavigationOnClickListener(::navigateBack)
      }
      binding.secondaryButton.setOnClickListener(::navigateToDestination)

      // This watcher and the checkbox listener apply the same rule, because either input can
      // change: for example, typing "9" with the box unchecked keeps the button disabled.
      binding.inputField.addTextChangedListener(object : TextWatcher{
         override fun afterTextChanged(s: Editable?) {
            binding.primaryButton.isEnabled = !s.isNullOrBlank() && binding.optionCheckBox.isChecked
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
      })

      binding.optionCheckBox.setOnCheckedChangeListener(::updateButtonState)

      // Starts disabled because the field is empty and the box has not yet been checked.
      binding.primaryButton.isEnabled = false

      binding.primaryButton.setOnClickListener(::onConfirmClick)
   }

   private fun isValidPhone(): Boolean {
      // A first character of 0, 1, 2 or 3 is rejected, then exactly 8 characters are required:
      // "81234567" passes, "31234567" fails the first check and "8123456" fails on length.
      if(listOf("0","1","2","3").contains(binding.inputField.text?.first()?.toString() ?: "null")) return false
      if(binding.inputField.text?.length != 8) return false
      return true
   }

   private fun navigateBack(view: View) {
      findNavController().navigateUp()
   }

   private fun navigateToDestination(view: View) {
      // Pops the back stack up to and including the destination with this id
      findNavController().popBackStack(2131363876, true)
   }

   /**
    * Recomputes the same rule as the text watcher, using the new checked state together with the
    * current text.
    */
   private fun updateButtonState(buttonView: CompoundButton, isChecked: Boolean) {
      binding.primaryButton.isEnabled = binding.inputField.text.isNullOrBlank().not() && isChecked
   }

   /**
    * Validation runs before showLoading, so an invalid number shows only the error dialog and no
    * loading indicator.
    */
   private fun onConfirmClick(view: View) {
      if(!isValidPhone()) {
         ErrorDialogHelper.showError(requireBaseActivity(), getString(R.string.invalid_phone))
         return
      }

      requireBaseActivity().showLoading()

      // Branch order matters: the club flag wins even when a card is selected, a card is used only
      // otherwise, and the plain SMS request is the fallback.
      when {
         args.isJoinCalrevoClub -> joinPromotionWithCalrevoClub()

         args.selectedCreditCard != null -> {
            // apply runs only on a non-null card and passes it to cloneCard.
            args.selectedCreditCard?.apply {
               cloneCard(this)
            }
         }

         else -> joinPromotion()
      }
   }

   /**
    * Runs during onCreateView. Tapping a policy link in the message text reports its type, and the
    * listener opens the policy screen for that type.
    */
   private fun setupTermsLink() {
      TermsLinker.bindTnCText(
         act = requireActivity(),
         chkIAgree = binding.messageText,
         isSignUp = false,
         tnCType = PolicyTnCType.PromotionTNC,
         listener = object : DataCallback<PolicyTnCType> {
            override fun onData(data: PolicyTnCType) {
               NavigationHelper.navigateSafely(
                  findNavController(),
                  ActionPromotionPhoneConfirmationFragmentDirections.actionToPolicy(data)
               )
            }
         }
      )
   }

   private fun joinPromotion() {
      // The response handler passes this same input text to the success screen.
      viewModel.requestSmsCode(binding.inputField.text.toString())
         .observe(viewLifecycleOwner, ::handleCreateVehicleWithoutObdResponse)
   }

   private fun joinPromotionWithCalrevoClub() {
      viewModel.checkPhoneNumber(binding.inputField.text.toString())
         .observe(viewLifecycleOwner, ::handleJoinPromoForCalrevoClubResponse)
   }

   /**
    * The card's paymentMethodId is sent as the token together with the typed phone number.
    */
   private fun cloneCard(selectedCard: PromotionCreditCardData) {
      viewModel.submitVerification(
         tokenId = selectedCard.paymentMethodId,
         phoneNumber = binding.inputField.text.toString()
      ).observe(viewLifecycleOwner, ::handleverifyPhoneForClonePaymentResponse)
   }

   /**
    * Statuses other than SUCCESS and ERROR are ignored, so loading stays visible until one of
    * those two arrives.
    */
   private fun handleCreateVehicleWithoutObdResponse(resource: Resource<*>) {
      when(resource.status) {
         Resource.Status.SUCCESS -> {
            requireBaseActivity().hideLoading()
            findNavController().navigate(ActionPromotionPhoneConfirmationFragmentDirections.actionToPromotionSuccess(binding.inputField.text.toString()))
         }

         Resource.Status.ERROR -> {
            requireBaseActivity().hideLoading()
            ErrorDialogHelper.showError(
               requireBaseActivity(), resource.message ?: getString(
                  R.string.txt_unknown_error
               )
            )
         }

         else -> Unit
      }
   }

   private fun handleverifyPhoneForClonePaymentResponse(resource: Resource<*>) {
      when(resource.status) {
         Resource.Status.SUCCESS -> {
            requireBaseActivity().hideLoading()

            // A success that carries null data leaves handled as false, so the error dialog below
            // is shown even though the status was SUCCESS.
            val handled = (resource.data as CloneAutoPaymentToTopUpResponse?)?.let {
               val dsva =
                  PromotionDSVAResultData.convertFromResponse(it, binding.inputField.text.toString())
               findNavController().navigate(ActionPromotionPhoneConfirmationFragmentDirections.actionToPromotionSuccessDSVA(dsva))
               true
            } ?: false

            if (!handled) {
               ErrorDialogHelper.showError(
                  requireBaseActivity(), resource.message ?: getString(
                     R.string.txt_unknown_error
                  )
               )
            }
         }

         Resource.Status.ERROR -> {
            requireBaseActivity().hideLoading()
            ErrorDialogHelper.showError(
               requireBaseActivity(), resource.message ?: getString(
                  R.string.txt_unknown_error
               )
            )

         }

         else -> Unit
      }
   }

   /**
    * Follows the same success and error pattern as the SMS handler and navigates to the same
    * success screen.
    */
   private fun handleJoinPromoForCalrevoClubResponse(resource: Resource<*>) {
      when(resource.status) {
         Resource.Status.SUCCESS -> {
            requireBaseActivity().hideLoading()
            findNavController().navigate(ActionPromotionPhoneConfirmationFragmentDirections.actionToPromotionSuccess(binding.inputField.text.toString()))
         }

         Resource.Status.ERROR -> {
            requireBaseActivity().hideLoading()
            ErrorDialogHelper.showError(
               requireBaseActivity(), resource.message ?: getString(
                  R.string.txt_unknown_error
               )
            )
         }

         else -> Unit
      }
   }

   /**
    * Always returns true, so every back press counts as handled. From signup nothing happens, and
    * otherwise it navigates up.
    */
   override fun onBackPressed(): Boolean {
      if(args.isFromSignup.not()) findNavController().navigateUp()
      return true
   }
}
