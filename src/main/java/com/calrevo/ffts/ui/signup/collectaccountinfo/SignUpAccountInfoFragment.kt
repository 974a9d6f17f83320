/*
 * Runs the account-details step of sign-up: it fills a form from the SignUpInfo in the navigation
 * arguments, validates it, writes the entered values back into that same object and passes it on
 * to the contact-info step. The form is refilled from SignUpInfo in onViewCreated and on every
 * onResume, so the object decides what the screen shows. Submission goes through
 * SignUpFormCheckMan, whose first callback gets the error messages, and only an empty list moves
 * on. The secondary button offers to abandon sign-up, clearing the object and stored config before
 * restarting at the landing activity.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.RecyclerFormBinding
import callback.DataCallback
import app.log.Logger
import app.ui.base.BaseFragment
import app.ui.base.SuggestionAutoComplete
import dialog.ConfirmationDialog
import app.ui.input.ScreenClickBinder
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.utils.validation.SignUpFormCheckMan
import com.calrevo.ffts.viewmodel.SignupViewModel
import ui.ClickTracker
import ui.NavigationHelper
import helper.CheckBoxHelper

class SignUpAccountInfoFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so every sign-up fragment in that activity shares this one
     * instance.
     */
    private val viewModel: SignupViewModel by activityViewModels<SignupViewModel>()
    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, the only other
     * places that read it directly.
     */
    private lateinit var binding: RecyclerFormBinding

    /**
     * Assigned in onViewCreated; onResume relies on it being set already, which the fragment
     * lifecycle order ensures.
     */
    private lateinit var signUpInfo: SignUpInfo
    private lateinit var args: SignUpAccountInfoFragmentArgs

    private var suggestionAdapter: SuggestionAutoComplete? = null

    /**
     * submit account information
     * @param accountType AccountTypeEnum
     */
    private fun submitAccountInfo(accountType: AccountTypeEnum) {
        // The validator is handed the binding and view model to read the fields itself; results
        // arrive through the two callbacks rather than a return value.
        SignUpFormCheckMan(this,
            this.binding, this.viewModel, object : DataCallback<ArrayList<String>> {
                override fun onData(data: ArrayList<String>) {
                    Logger.root.info("error message list: $data")
                    // Any message stops here; for example one error leaves SignUpInfo untouched
                    // and the screen in place, while an empty list falls through to save and
                    // navigate.
                    if (data.size > 0) {
                        return
                    }
                    // post to next page if all conditions are OK
                    signUpInfo.displayName = binding.inputThree.text.toString()
                    signUpInfo.password = binding.inputFour.text.toString()
                    signUpInfo.confirmPassword = binding.inputTwo.text.toString()
                    // For a Company or DesignatedVehicle account the search field text is stored
                    // as both businessName and firstName; for any other type it is stored only as
                    // firstName.
                    if (AccountTypeEnum.Company == signUpInfo.accountType || AccountTypeEnum.DesignatedVehicle == signUpInfo.accountType) {
                        signUpInfo.businessName = binding.searchInput.text.toString()
                        signUpInfo.firstName = binding.searchInput.text.toString()
                    } else {
                        signUpInfo.firstName = binding.searchInput.text.toString()
                    }

                    // The same SignUpInfo instance is sent on, carrying the values just copied in.
                    NavigationHelper.navigate(
                        findNavController(),
                        AccountInfoFragmentDirections.actionToSignupContactInfoFragment(signUpInfo)
                    )
                }
            },
            object : DataCallback<ArrayList<String>> {
                override fun onData(data: ArrayList<String>) {
                    Logger.root.info("sam, suggest data: $data")
                }
            }
        ).validate(accountType)
    }

    /**
     * bind signup info to fragment
     */
    private fun bindSignUpInfo() {
        binding.inputThree.setText(signUpInfo.displayName)
        binding.inputFour.setText(signUpInfo.password)
        binding.inputTwo.setText(signUpInfo.confirmPassword)
        // Mirrors the branch in submitAccountInfo, so company-type accounts show businessName and
        // the others show firstName in the same field.
        if (AccountTypeEnum.Company == signUpInfo.accountType || AccountTypeEnum.DesignatedVehicle == signUpInfo.accountType) {
            binding.searchInput.setText(signUpInfo.businessName)
        } else {
            binding.searchInput.setText(signUpInfo.firstName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecyclerFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Calls bindSignUpInfo on every resume, including after coming back from the next step, so the
     * fields are reset to whatever SignUpInfo holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        bindSignUpInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get local variables
        args = SignUpAccountInfoFragmentArgs.fromBundle(requireArguments())
        // This is the same object as args.SignUpInfo, so clearAll in onExitConfirmed also empties
        // what this screen binds and submits.
        signUpInfo = args.SignUpInfo

        // set toolbar
        setupToolbar(binding.toolbar)
        // Goes back one destination only; unlike the secondary button, it leaves SignUpInfo and
        // the config as they are.
        binding.toolbar.setNavigationOnClickListener { view ->
            findNavController().navigateUp()
        }

        // register listeners for button click event
        binding.secondaryButton.setOnClickListener { view ->
            ClickTracker.preventDoubleClick(view)
            // The lambda is the dialog's callback, so clearing and restarting happen only through
            // onExitConfirmed and not on the button click itself.
            ConfirmationDialog(
                requireBaseActivity(),
                findNavController(),
                R.style.AppTheme_NoWaterMarkConfirmDialogStyle
            ) { onExitConfirmed(it) }.show()

        }

        // fill the form from the sign-up info
        bindSignUpInfo()

        ScreenClickBinder(this.binding, null).setupPrimaryClicks()

        // click to hide soft keyboard
        binding.headerLayout.setOnClickListener { view ->
            requireBaseActivity().hideKeyBoard(view)
        }

        // submit button
        binding.primaryButton.setOnClickListener { v: View ->
            // hide soft keyboard
            requireBaseActivity().hideKeyBoard(v);
            // click tracker
            ClickTracker.preventDoubleClick(v);
            // submit form
            submitAccountInfo(args.SignUpInfo.accountType)
        }

        // suggestion list; a picked item fills the display name
        suggestionAdapter = SuggestionAutoComplete(
            requireBaseActivity(),
            object : DataCallback<String> {
                // A picked suggestion hides the list, clears the display-name error and puts the
                // text into inputThree, the field submitAccountInfo saves as displayName.
                override fun onData(data: String) {
                    Logger.root.info("sam, onclick item: $data")
                    binding.listContainer.visibility = View.GONE
                    binding.styledGroupThree.error = ""
                    binding.inputThree.setText(data)
                }
            })

        /* check box helper */
        CheckBoxHelper.setup(
            binding.optionFour
        )
        CheckBoxHelper.setup(
            binding.optionTwo
        )
    }

    /**
     * clear the sign-up data and return to the landing screen
     */
    private fun onExitConfirmed(view: View) {
        // clear stored information
        args.SignUpInfo.clearAll()
        // The safe call skips the reset when load returns null.
        SignUpConfig.load(MainApplication.application)?.reset()
        // move to landing activity
        val intent = Intent(requireBaseActivity(), LandingActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes the existing task
        // so the back button cannot return into sign-up.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireBaseActivity().startActivity(intent)
        // Finishes the current activity after launching the landing one.
        requireBaseActivity().finish()
    }
}
