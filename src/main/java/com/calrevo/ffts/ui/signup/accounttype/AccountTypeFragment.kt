/*
 * Shows the account type choices during sign-up and sends the user to the guideline screen,
 * carrying a SignUpInfo whose account type matches the chosen row. onViewCreated wires the toolbar
 * first, then lets setupViews decide which rows are visible and enabled from SignUpConfig and
 * NavigationBreadCrumbConfig. It then attaches the remaining click listeners and finally copies
 * the open id and access token from the navigation arguments into signUpInfo. Each choice handler
 * updates the sign-up mode in SignUpConfig, sets accountType on the single shared signUpInfo and
 * navigates. The exit dialog instead resets both and restarts the landing screen in a new task.
 */
package com.calrevo.ffts.ui.signup.accounttype

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountTypeFragmentArgs
import androidx.navigation.fragment.navArgs
import app.binding.ToolbarItemsBinding
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.constant.SignUpMode
import com.calrevo.ffts.model.local.navigation.ApplyVTTBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.veldevex.core.model.constant.PolicyTnCType
import ui.ClickTracker
import dialog.ConfirmationDialog

class AccountTypeFragment : BaseFragment() {

    private val app = MainApplication.application
    /**
     * There is one instance per fragment, reused by every choice handler, so each click overwrites
     * the accountType set by any earlier click before the object is passed on.
     */
    private val signUpInfo = SignUpInfo()
    private val navArgs: AccountTypeFragmentArgs by navArgs<AccountTypeFragmentArgs>()
    /**
     * This is assigned in onCreateView, and every view helper dereferences it, so none of them may
     * run before that.
     */
    private lateinit var binding: ToolbarItemsBinding

    private fun setupViews() {
        val config: SignUpConfig? = SignUpConfig.load(app)
        val processId = config?.processId
        val userRole = "publicuserProd"

        Logger.root.info("User comes from: $processId")

        // userRole is a fixed string here, "publicuserProd", which does not start with "gov", so
        // this check is false and the public rows are the ones shown.
        if (userRole.startsWith("gov", ignoreCase = true)) {
            showGovernmentOptions()
        } else {
            showPublicOptions()
        }

        val config2: SignUpConfig? = SignUpConfig.load(app)
        val processid = config2?.processId

        // For the vehicle tag process, the hired driver entry is dimmed to half opacity, its
        // listener is removed and its description row is shown. In every other case it stays fully
        // opaque and clickable, with the description hidden.
        if (processid == MainProcessCode.ApplyVehicleTag) {
            binding.firstRow.textDesc.visibility = View.VISIBLE

            binding.firstRow.textAtmName.alpha = 0.5f
            binding.firstRow.textAtmName.setOnClickListener(null)
        } else {
            binding.firstRow.textDesc.visibility = View.GONE

            binding.firstRow.textAtmName.alpha = 1.0f
            binding.firstRow.textAtmName.setOnClickListener { onHiredDriverClick(it) }
        }

        val navigationBreadCrumbConfig = NavigationBreadCrumbConfig.load(requireActivity())
        val apply_vttBreadCrumb: ApplyVTTBreadCrumb? = navigationBreadCrumbConfig?.apply_vttBreadCrumb

        // The designated vehicle entry follows the same dim-and-disable pattern, driven by the
        // breadcrumb instead. The else branch leaves its visibility as the layout set it.
        if (apply_vttBreadCrumb == ApplyVTTBreadCrumb.NonCreateDesignated) {
            binding.firstRow.textAtmSn.visibility = View.VISIBLE

            binding.firstRow.textAtmSn.alpha = 0.5f
            binding.firstRow.textAtmSn.setOnClickListener(null)
        } else {
            binding.firstRow.textAtmSn.alpha = 1.0f
            binding.firstRow.textAtmSn.setOnClickListener { onDesignatedVehicleClick(it) }
        }
    }

    /**
     * Each of these two helpers sets all four rows, so the result never depends on which one ran
     * before.
     */
    private fun showPublicOptions() {
        binding.secondRow.root.visibility = View.GONE
        binding.thirdRow.root.visibility = View.GONE
        binding.fourthRow.root.visibility = View.VISIBLE
        binding.firstRow.root.visibility = View.VISIBLE
    }

    private fun showGovernmentOptions() {
        binding.secondRow.root.visibility = View.VISIBLE
        binding.thirdRow.root.visibility = View.VISIBLE
        binding.fourthRow.root.visibility = View.GONE
        binding.firstRow.root.visibility = View.GONE
    }

    /**
     * The hired driver and designated vehicle listeners are not set here, because setupViews
     * attaches them only when their entries are enabled.
     */
    private fun setupClickListeners() {
        binding.fourthRow.personalButton.setOnClickListener { onPersonalClick(it) }
        binding.titleText.setOnClickListener { onFaqClick(it) }

        binding.secondRow.titleText.setOnClickListener { onGovernmentClick(it) }
        binding.thirdRow.titleText.setOnClickListener { onOtherClick(it) }
    }

    private fun onPersonalClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // If SignUpConfig.load returns null, the mode update is skipped, but accountType is still
        // set and navigation still happens.
        SignUpConfig.load(app)?.updateSignUpMode(SignUpMode.Typical)
        signUpInfo.accountType = AccountTypeEnum.Personal
        navController.navigate(
            AccountTypeDirections.toGuideline(
                signUpInfo
            )
        )

    }

    /**
     * The FAQ entry leaves the sign-up mode and signUpInfo unchanged and only opens the policy
     * screen with the FAQ type.
     */
    private fun onFaqClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navController.navigate(AccountTypeDirections.toPolicy(PolicyTnCType.FAQ))
    }

    private fun onHiredDriverClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        SignUpConfig.load(app)?.updateSignUpMode(SignUpMode.HiredDriver)
        signUpInfo.accountType = AccountTypeEnum.Driver
        navController.navigate(
            AccountTypeDirections.toGuideline(
                signUpInfo
            )
        )

    }

    private fun onGovernmentClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        SignUpConfig.load(app)?.updateSignUpMode(SignUpMode.Government)
        signUpInfo.accountType = AccountTypeEnum.Government
        Logger.root.info("AccountTypeFragment().SignUpInfo.accountType: ${signUpInfo.accountType}")
        navController.navigate(
            AccountTypeDirections.toGuideline(
                signUpInfo
            )
        )

    }

    private fun onDesignatedVehicleClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        SignUpConfig.load(app)?.updateSignUpMode(SignUpMode.DesignatedVehicles)
        signUpInfo.accountType = AccountTypeEnum.DesignatedVehicle
        navController.navigate(
            AccountTypeDirections.toGuideline(
                signUpInfo
            )
        )

    }

    private fun onOtherClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        SignUpConfig.load(app)?.updateSignUpMode(SignUpMode.Other)
        signUpInfo.accountType = AccountTypeEnum.Others
        navController.navigate(
            AccountTypeDirections.toGuideline(
                signUpInfo
            )
        )

    }

    private fun onBackClick(view: View) {
        navController.navigateUp()
    }

    private fun showExitDialog(view: View) {
        ConfirmationDialog(
            requireActivity(),
            navController,
            2132018495
        ) {
            onExitToLanding(it)
        }.show()
    }

    private fun onExitToLanding(view: View) {
        // Clear all sign up related data
        SignUpConfig.load(app)?.reset()
        signUpInfo.clearAll()

        // Navigate back to LandingActivity in a fresh task
        val intent = Intent(requireActivity(), LandingActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. It
            // removes every activity in the current task, so Back cannot return to sign-up.
            // finish() also ends the host activity right away.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding has to be assigned here, before onViewCreated, because everything that runs from
        // onViewCreated reads it.
        binding = ToolbarItemsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.actionButton.setOnClickListener { showExitDialog(it) }

        // setupViews needs binding and requireActivity(), both available at this point, and it
        // installs the conditional listeners before the unconditional ones.
        setupViews()
        setupClickListeners()

        // set up the sign up info model
        signUpInfo.dalleTroOpenId = navArgs.openID ?: ""
        signUpInfo.dalleTroAccessToken = navArgs.accessToken ?: ""
    }
}
