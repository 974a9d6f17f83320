/*
 * Shows the result screen after sign-up. When the view is created, it copies the SignUpInfo
 * navigation argument into a field, then bindSignupResult fills the name, account ID and type
 * labels and decides which rows and buttons appear. The process id stored in SignUpConfig picks
 * the layout. In the vehicle tag flow, the screen shows the reference ID, shows the VRM from
 * ApplyVehicleTagVariable when one exists, and picks the buttons from the account response.
 * Otherwise the extra rows are hidden and the default button is used.
 */
package com.calrevo.ffts.ui.signup.signupresult

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.log.Logger
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import dialog.DialogHelper
import androidx.navigation.fragment.findNavController
import app.binding.CardItemBinding4
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.utils.CustomTypefaceSpan
import ui.ClickTracker

class SignupResultFragment : BaseFragment(), BackPressHandler {

    /**
     * Passed to SignUpConfig.load and ApplyVehicleTagVariable.load to read the stored sign-up and
     * vehicle tag state.
     */
    private val app = MainApplication.application


    /**
     * Reached only from the secondary button set up by setupPermanentButton; the account home
     * opens only from the dialog's callback.
     */
    private fun showAccountHomeConfirm(v: View) {
        DialogHelper.showDialog(requireActivity(), getString(R.string.message_take_out_card), { goToAccountHome(it) }, true)
    }


    private fun goToAccountHome(v: View) {
        // Guards against a repeated tap starting the activity twice; openAccountHome has no such
        // guard.
        ClickTracker.preventDoubleClick(v)
        startActivity(Intent(requireActivity(), AccountHomeActivity::class.java))
        // Finishing the host activity removes the sign-up screens, so going back does not return
        // to this result.
        requireActivity().finish()
    }

    private fun bindSignupResult(){
        // Null when no config is stored, which sends control to the else branch.
        val processCode = SignUpConfig.load(app)?.processId

        if(processCode == MainProcessCode.ApplyVehicleTag){
            binding.labelFive.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE

            Logger.warn(null, "SignUpInfo RefId: ${SignUpInfo.refId}")

            // Without the bold font nothing further is bound
            val openSans = ResourcesCompat.getFont(requireContext(), R.font.opensans_bold) ?: return

            // Built here but applied only to the VRM text; the reference ID gets a plain bold
            // StyleSpan instead.
            val fontCustomBold = CustomTypefaceSpan("",openSans)
            val tempText = SignUpInfo.refId
            var description = getString(R.string.account_signup_refid)
            description = String.format(description, tempText)
            // The bold span covers the first occurrence of refId in the formatted text; for
            // example, if the text were "Ref: A12" with refId "A12", characters 5 to 8 (end
            // exclusive) would be bold.
            val tempString = SpannableString(description)

            //set span
            tempString.setSpan(StyleSpan(Typeface.BOLD), tempString.indexOf(tempText), tempString.indexOf(tempText) + tempText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.labelFive.setText(tempString, TextView.BufferType.SPANNABLE)

            val mConfig = ApplyVehicleTagVariable.load(app)
            // Null when either the config or its VRM is absent, and both cases hide the separator
            // and the VRM row.
            val vrmTemp = mConfig?.getVrm()

            if(vrmTemp!=null){

                binding.separator.visibility = View.VISIBLE
                binding.labelSix.visibility = View.VISIBLE

                var readerTitle = getString(R.string.applyvehicletag_title_vehicle_registration_number)

                readerTitle = String.format(readerTitle, vrmTemp)

                val readerNameString = SpannableString(readerTitle)
                readerNameString.setSpan(fontCustomBold, readerNameString.indexOf(vrmTemp),
                    readerNameString.indexOf(vrmTemp) + vrmTemp.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                binding.labelSix.setText(readerNameString, TextView.BufferType.SPANNABLE)
            }
            else {
                //hide separator and VRM
                binding.separator.visibility = View.GONE
                binding.labelSix.visibility = View.GONE
            }

            // Only the vehicle tag flow consults the account response; every other flow gets the
            // default button.
            configureAccountButton()

        }
        else{
            binding.labelFive.visibility = View.GONE
            binding.labelSix.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.separator.visibility = View.GONE

            setupDefaultButton()
        }

        // Government accounts get govPrefix prepended; for example, prefix "Dept. " and name
        // "Roads" display as "Dept. Roads".
        val accountName =
            if (SignUpInfo.accountType == AccountTypeEnum.Government)
                SignUpInfo.govPrefix + SignUpInfo.displayName
            else SignUpInfo.displayName
        binding.titleText.text = accountName
        binding.labelEight.text = SignUpInfo.accountID
        // displayName is a string resource id, resolved here to localized text.
        binding.labelSeven.text = getString(SignUpInfo.accountType.displayName)
    }


    /**
     * Wired to the tertiary button, which is visible only after setupPermanentButton.
     */
    private fun navigateOnDone(v: View) {
        findNavController().navigate(
            SignupResultFragmentDirections.actionToAccountHome()
        )
    }


    private fun configureAccountButton() {
        // Compares the string form, so Int 1 or String "1" selects the permanent layout, while a
        // null response gives "null" and falls through to the default.
        if (SignUpInfo.createAccountResp?.is_permanent_account.toString() == "0") {
            setupDefaultButton()
        } else if (SignUpInfo.createAccountResp?.is_permanent_account.toString() == "1") {
            setupPermanentButton()
        } else
            setupDefaultButton()
    }

    /**
     * Hides the tertiary button and makes the secondary button a white continue button that opens
     * account home directly, with no confirmation dialog.
     */
    private fun setupDefaultButton() {
        binding.tertiaryButton.visibility = View.GONE
        binding.secondaryButton.setBackgroundResource(R.drawable.button_white)
        binding.secondaryButton.text = getString(R.string.continue_to_account_home)
        binding.secondaryButton.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.black
            )
        )
        binding.secondaryButton.setOnClickListener {
            openAccountHome(it)
        }
    }


    private fun openAccountHome(v: View) {
        startActivity(Intent(requireActivity(), AccountHomeActivity::class.java))
        requireActivity().finish()
    }


    private fun setupPermanentButton() {
        binding.tertiaryButton.visibility = View.VISIBLE
        val outValue = TypedValue()
        // With resolveRefs true, outValue.resourceId holds the theme's selectableItemBackground
        // drawable, which is used as the secondary button's background.
        requireActivity().theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        binding.secondaryButton.setBackgroundResource(outValue.resourceId)
        binding.secondaryButton.text = getString(R.string.tag_view_details)
        binding.secondaryButton.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.color_primary
            )
        )
        binding.secondaryButton.setOnClickListener {
            showAccountHomeConfirm(it)
        }
    }

    private lateinit var args: SignupResultFragmentArgs
    /**
     * This field shares the SignUpInfo type's name, so every SignUpInfo.x in this class reads this
     * instance; it must be set before bindSignupResult runs, or the lateinit access throws.
     */
    private lateinit var SignUpInfo: SignUpInfo
    private lateinit var binding: CardItemBinding4

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; every bind step later writes through this
        // binding.
        binding = CardItemBinding4.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackPressed() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fromBundle throws IllegalArgumentException if the SignUpInfo argument is missing or
        // null.
        args = SignupResultFragmentArgs.fromBundle(requireArguments())
        SignUpInfo = args.SignUpInfo


        binding.tertiaryButton.setOnClickListener { navigateOnDone(it) }

        bindSignupResult()
    }

}
