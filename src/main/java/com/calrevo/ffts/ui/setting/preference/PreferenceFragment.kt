package com.calrevo.ffts.ui.setting.preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import app.injection.HiltPreferenceFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.PreferenceProcessCode
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.main.accounthome.fragment.submenu.HomeSubMenuFragmentDirections
import com.calrevo.ffts.ui.setting.preference.config.PreferenceConfig
import ui.ClickTracker
import ui.NavigationHelper

/**
 * The account's profile and settings: who the account is (summary and personal data from
 * [PreferenceViewModel]) and the ways to change its password and PIN or close it. Opened from
 * the drawer header's profile button; the drawer's reset-password and reset-PIN entries open it with
 * [PreferenceConfig.fragmentId] set, and it goes straight on to that reset's OTP page.
 */
class PreferenceFragment : HiltPreferenceFragment() {

    private val viewModel by viewModels<PreferenceViewModel>()

    /** The drawer's reset request is followed once per visit, not again when the user comes back. */
    private var routed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_preference, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener { navController.navigateUp() }

        view.findViewById<TextView>(R.id.profile_account_id).text = AccountConfig.load(MainApplication.application)?.account_id
        viewModel.loading.observe(viewLifecycleOwner) { if (it) act.showLoading() else act.hideLoading() }
        viewModel.accountSummary.observe(viewLifecycleOwner) { summary ->
            view.findViewById<TextView>(R.id.profile_display_name).text = summary?.display_name
            view.findViewById<TextView>(R.id.profile_account_type).setText(AccountTypeEnum.getEnumByTypeID(summary?.account_type_code).displayName)
        }
        viewModel.accountData.observe(viewLifecycleOwner) { data ->
            view.findViewById<TextView>(R.id.profile_login_name).text = data?.login_name
            view.findViewById<TextView>(R.id.profile_phone).text = data?.phone_number
            view.findViewById<TextView>(R.id.profile_email).text = data?.email
        }
        viewModel.dalleTroLinked.observe(viewLifecycleOwner) { linked ->
            view.findViewById<TextView>(R.id.profile_digital_id).setText(if (linked) R.string.profile_digital_id_linked else R.string.profile_digital_id_not_linked)
        }

        onClick(view, R.id.profile_edit_contact) { NavigationHelper.navigate(navController, PreferenceCheckActions.toEditContactAction()) }
        onClick(view, R.id.profile_change_password) { toReset(PreferenceProcessCode.ResetPassword) }
        onClick(view, R.id.profile_change_pin) { toReset(PreferenceProcessCode.ResetTelephonePIN) }
        onClick(view, R.id.profile_close_account) { NavigationHelper.navigate(navController, HomeSubMenuFragmentDirections.actionToMenu1005()) }

        val fragmentId = PreferenceConfig.load(MainApplication.application)?.fragmentId
        if (!routed && navController.previousBackStackEntry?.destination?.id == R.id.homeSubMenuFragment &&
            (fragmentId == PreferenceProcessCode.ResetPassword || fragmentId == PreferenceProcessCode.ResetTelephonePIN)) {
            routed = true
            toReset(fragmentId)
            return
        }
        viewModel.refreshAccountType()
    }

    private fun onClick(view: View, id: Int, action: () -> Unit) =
        view.findViewById<View>(id).setOnClickListener { ClickTracker.preventDoubleClick(it); action() }

    /** Both resets begin with an OTP page, which reads the process code to know where it leads. */
    private fun toReset(code: PreferenceProcessCode) {
        PreferenceConfig.load(MainApplication.application)?.updateFragmentId(code)
        val direction: NavDirections =
            if (code == PreferenceProcessCode.ResetPassword) PreferenceCheckActions.toChangePasswordAction()
            else PreferenceCheckActions.toChangePinAction()
        NavigationHelper.navigate(navController, direction)
    }
}
