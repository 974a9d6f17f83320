/*
 * Drives the profile and drawer screens of AccountHomeActivity under Robolectric. It covers the
 * support web pages, language and text size, the virtual account's disassociation and ownership
 * transfer, account closure, and password and PIN changes. Each test gets its own BackendServer,
 * started before it and stopped after it. openProfile logs in and opens the profile from the
 * drawer header. verifyOtp continues from a profile button to ResetPwdOtpFragment and types a code
 * into its six boxes, and openClosure reaches the closure screen. The text, type, tap and waitFor
 * helpers act on the nav host's current destination. tagged finds list rows by their view tag, so
 * the tests can click rows in lists they lay out by hand.
 */
package com.calrevo.ffts.ui.setting

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.web.BaseWebFragment
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.main.accounthome.fragment.submenu.HomeSubMenuFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.ui.setting.closure.BankSelectDialog
import com.calrevo.ffts.ui.setting.closure.CloseAccountBankFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountDenyFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountResultFragment
import androidx.lifecycle.ViewModelProvider
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.ui.setting.preference.PreferenceVirtualFragment
import com.calrevo.ffts.ui.rvo.TransferOwnershipFragment
import com.calrevo.ffts.ui.rvo.TransferOwnershipSendOutFragment
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceVirtualViewModel
import com.calrevo.ffts.model.constant.TextSizeEnum
import language.LanguageHelper
import preference.TextSizeHelper
import java.util.Locale
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.setting.preference.ChangePINFragment
import com.calrevo.ffts.ui.setting.preference.ChangePasswordFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceFragment
import com.calrevo.ffts.ui.setting.preference.ResetPwdOtpFragment
import com.calrevo.ffts.ui.setting.preference.ResetResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** (58, 60-62) The profile from the drawer header, and the password and PIN changes behind their OTP page. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /** A stand-in of its own for each test: the seeded account's OTPs may be asked for only so often. */
    private val server = BackendServer()

    /**
     * Installed once for the class, before any test's server start or login.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = DeviceKeyStore.install()
    }

    @Before
    fun start() {
        // Set before each test builds its activity. The port changes with every server.
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    /**
     * Assigned by openProfile or by the test itself. The helpers throw until it is set.
     */
    private lateinit var home: AccountHomeActivity

    /**
     * The nav host's primary navigation fragment is the current destination, and null before one
     * is shown.
     */
    private fun shown(): Fragment? = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Reified so the `is F` check works at run time. The view must also exist, because the helpers
     * call requireView().
     */
    private inline fun <reified F : Fragment> waitFor(): F {
        HomeSession.idleUntil(15) { shown() is F && shown()!!.view != null }
        return shown() as F
    }

    /**
     * Depth-first search. A view's own tag is tested before its children, children are tested in
     * index order, and the first match is returned. A leaf that does not match gives null.
     */
    private fun tagged(v: View, match: (Any?) -> Boolean): View? = if (match(v.tag)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tagged(g.getChildAt(it), match) } }

    private fun text(id: Int) = shown()!!.requireView().findViewById<TextView>(id).text.toString()
    private fun type(id: Int, value: String) = shown()!!.requireView().findViewById<EditText>(id).setText(value)
    private fun tap(id: Int) = shown()!!.requireView().findViewById<View>(id).performClick()

    /** Logs in, opens the drawer header's profile button and waits for the account's data. */
    private fun openProfile(login: String = "demo01", password: String = "Demo@1234"): PreferenceFragment {
        HomeSession.logIn(server, login, password)
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // The profile button is tapped only once the home activity has stored the account id.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.account_id != null }
        home.findViewById<View>(R.id.profileButton).performClick()
        val profile = waitFor<PreferenceFragment>()
        // Waits for the profile's data, not just its view, so the tests can read fields right
        // after.
        HomeSession.idleUntil(15) { text(R.id.profile_login_name).isNotEmpty() }
        return profile
    }

    /** From the profile's button to the verified OTP page, with [code] typed into its six boxes. */
    private fun verifyOtp(button: Int, code: () -> String = { server.lastOtp()!! }) {
        tap(button)
        waitFor<ResetPwdOtpFragment>()
        HomeSession.idleUntil { text(R.id.reset_otp_sent).isNotEmpty() }
        val digits = listOf(R.id.reset_otp_digit_1, R.id.reset_otp_digit_2, R.id.reset_otp_digit_3,
            R.id.reset_otp_digit_4, R.id.reset_otp_digit_5, R.id.reset_otp_digit_6)
        // Each character goes into its own box. A code longer than six characters would throw.
        code().forEachIndexed { i, c -> type(digits[i], c.toString()) }
    }

    /** Each support page that the drawer's support menu opens loads its page from the web domain (the stand-in's host); its Security check logs out (iwax006) to the login page. */
    @Test
    fun supportPagesFromTheDrawerLoadTheirPages() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val menu = home.findViewById<ListView>(R.id.menuList)
        // The drawer list loads asynchronously, so rows are read only once it has any.
        HomeSession.idleUntil(15) { menu.adapter.count > 0 }
        // first throws if the drawer has no item with id 9000, which fails the test.
        val support = (0 until menu.adapter.count).map { menu.adapter.getItem(it) as DrawerMenuItem }.first { it.id == 9000 }
        val domain = System.getProperty("ffts.api.domain").trimEnd('/')
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Opens the support submenu through navigation directions instead of the drawer. The
        // RecyclerView is measured and laid out by hand at 1080 by 4000, so its rows exist and
        // tagged can find the one whose tag is a DrawerMenuItem with the given id.
        val tapEntry = { id: Int ->
            nav.navigate(AccountHomeFragmentDirections.toHomeSubMenu(support))
            HomeSession.idleUntil { shown() is HomeSubMenuFragment && shown()!!.view != null }
            val list = shown()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            tagged(list) { (it as? DrawerMenuItem)?.id == id }!!.performClick()
        }
        // Each entry id is paired with the ending its URL must have. For 9004 the ending is empty,
        // and endsWith("") is always true, so only the domain prefix is checked there.
        for ((id, page) in listOf(9001 to "FAQ", 9002 to "UsefulInformation", 9003 to "ContactUs", 9008 to "AntiFraud", 9004 to "")) {
            tapEntry(id)
            HomeSession.idleUntil { shown() is BaseWebFragment && (shown() as BaseWebFragment).view != null }
            // The page's WebView is taken as the first child of contentLayout. The cast fails the
            // test otherwise.
            val web = (shown()!!.requireView().findViewById<ViewGroup>(R.id.contentLayout)).getChildAt(0) as WebView
            HomeSession.idleUntil { shadowOf(web).lastLoadedUrl != null }
            // The failure message carries the entry id and the URL that was actually loaded.
            assertTrue("$id: ${shadowOf(web).lastLoadedUrl}", shadowOf(web).lastLoadedUrl.startsWith(domain) && shadowOf(web).lastLoadedUrl.endsWith(page))
            // Pops back to drawerHomeFragment, keeping it, so the next entry starts from the home
            // page.
            nav.popBackStack(R.id.drawerHomeFragment, false)
        }
        // Entry 12000 logs the account out instead of opening a web page.
        tapEntry(12000)
        HomeSession.idleUntil { AccountConfig.load(home)?.isLoggedIn() == false }
        // The next activity started must be LoginActivity, and home must be finishing.
        assertEquals(LoginActivity::class.java.name, shadowOf(home.application).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
    }

    /** The drawer's language entry (10000): a row keeps the chosen language and text size. */
    @Test
    fun languageAndTextSizeChosenFromTheDrawerAreKept() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val menu = home.findViewById<ListView>(R.id.menuList)
        HomeSession.idleUntil(15) { menu.adapter.count > 0 }
        val language = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as DrawerMenuItem).id == 10000 }
        // The row is built with adapter.getView rather than taken from the ListView's children.
        // Its clickable view is the one tagged with the row's own position.
        tagged(menu.adapter.getView(language, null, menu)) { it == language }!!.performClick()
        waitFor<LanguageFragment>()
        // After these two taps, the locale and text size read back through LanguageHelper and
        // TextSizeHelper must be zh-HK and Large.
        tap(R.id.rowE)
        tap(R.id.rowB)
        assertEquals(Locale("zh", "HK"), LanguageHelper.getLocale(home))
        assertEquals(TextSizeEnum.Large, TextSizeHelper.getTextSize(home))
    }

    /** The virtual account's profile from the drawer header: its vehicle, the associated account, disassociating it. */
    @Test
    fun virtualAccountProfileDisassociatesItsVehicle() {
        HomeSession.logIn(server, "rvo01", "Rvo@123456")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // The virtual account is awaited through account_type_id rather than account_id.
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.account_type_id != null }
        home.findViewById<View>(R.id.profileButton).performClick()
        waitFor<PreferenceVirtualFragment>()
        // 10000001 is the associated account, the same id the profile test reads for demo01.
        HomeSession.idleUntil { text(R.id.countText_7f0a0920) == "10000001" }
        assertEquals("RV8888", text(R.id.id_7f0a0625))
        tap(R.id.id_7f0a0237)
        HomeSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        // ViewModelProvider on the shown fragment returns the view model instance already held for
        // that owner. The wait therefore sees the result the fragment's own disassociation set.
        HomeSession.idleUntil { ViewModelProvider(shown()!!)[PreferenceVirtualViewModel::class.java].disassociateResult.value == true }
        // Read straight from the repository. After disassociation the associated account comes
        // back as an empty string.
        val summary = HomeSession.await(HomeSession.accountRepository().retrieveAccountSummary())
        assertEquals("", (summary.data as RetrieveAccountSummaryResp).rvo_associated_account)
    }

    /** The virtual account's profile sends the request to hand its ownership to another account; one to no account is refused. */
    @Test
    fun virtualAccountOwnershipTransferIsSentToAnExistingAccount() {
        HomeSession.logIn(server, "rvo01", "Rvo@123456")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        HomeSession.idleUntil(15) { AccountConfig.load(home)?.account_type_id != null }
        home.findViewById<View>(R.id.profileButton).performClick()
        waitFor<PreferenceVirtualFragment>()
        tap(R.id.id_7f0a0262)
        waitFor<TransferOwnershipFragment>()
        type(R.id.transfer_to_input, "99999999")
        // Captured so that the wait below ends only when a dialog other than this one appears.
        val before = ShadowDialog.getLatestDialog()
        tap(R.id.transfer_submit)
        HomeSession.idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
        // The refused number, 99999999, leaves the transfer page shown behind the dialog.
        assertTrue(shown() is TransferOwnershipFragment)
        ShadowDialog.getLatestDialog().dismiss()
        // 10000001 is an existing account, and the request goes on to the send-out page.
        type(R.id.transfer_to_input, "10000001")
        tap(R.id.transfer_submit)
        waitFor<TransferOwnershipSendOutFragment>()
        tap(R.id.bar_confirm_button)
        waitFor<AccountHomeFragment>()
    }

    /** From the profile through the closure's conditions to the closure screen, once the account's summary is kept. */
    private fun openClosure(login: String, password: String): CloseAccountFragment {
        openProfile(login, password)
        // The close button is tapped only once the account summary has been stored.
        HomeSession.idleUntil(15) { AccountSummaryConfig.load(home)?.accountSummary != null }
        tap(R.id.profile_close_account)
        waitFor<CloseAccountDenyFragment>()
        tap(R.id.actionButton_7f0a025e)
        // F is inferred from the return type, so this waits for CloseAccountFragment.
        return waitFor()
    }

    /** An account with no toll outstanding closes: the refund's bank, the result, and no more logging in. */
    @Test
    fun accountWithNothingOutstandingClosesAndCanNoLongerLogIn() {
        openClosure("close01", "Close@12345")
        tap(R.id.button6)
        waitFor<CloseAccountBankFragment>()
        tap(R.id.divider_container)
        HomeSession.idleUntil { (ShadowDialog.getLatestDialog() as? BankSelectDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val banks = sheet.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)
        // The bank sheet's list is laid out by hand so its rows exist for tagged.
        banks.measure(0, 0); banks.layout(0, 0, 1080, 2000)
        // Picks the row tagged with the Int 1. The bank name asserted below is what that row sets.
        tagged(banks) { it == 1 }!!.performClick()
        sheet.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        assertEquals("Kowloon Savings Bank", text(R.id.timepick))
        type(R.id.step_input, "123456789")
        tap(R.id.button)
        waitFor<CloseAccountResultFragment>()
        assertTrue(text(R.id.id_7f0a05d3).contains("10000002"))
        // If the login does not throw, exceptionOrNull is null, the message becomes "" and the
        // check fails. The re-login must throw with "closed" in its message.
        val relogin = runCatching { HomeSession.logIn(server, "close01", "Close@12345") }
        assertTrue(relogin.exceptionOrNull()?.message.orEmpty().contains("closed"))
    }

    /** While tolls are outstanding the closure is refused: the screen asks to settle the balance first and offers no closing. */
    @Test
    fun closureIsRefusedWhileTollsAreOutstanding() {
        openClosure("demo01", "Demo@1234")
        // demo01 has tolls outstanding, so the closure screen asks for the balance to be settled.
        assertEquals(home.getString(R.string.pls_transfer_bal), text(R.id.card_subtitle))
        // Here button6 leads to CloseAccountDenyFragment, not to the bank page.
        tap(R.id.button6)
        waitFor<CloseAccountDenyFragment>()
    }

    @Test
    fun profileFromTheDrawerHeaderShowsTheAccount() {
        openProfile()
        assertEquals("demo01", text(R.id.profile_login_name))
        assertEquals("10000001", text(R.id.profile_account_id))
        assertEquals("demo01@example.org", text(R.id.profile_email))
        assertEquals("Chan Tai Man", text(R.id.profile_display_name))
    }

    /** A company account's profile names its own type, not the personal one. */
    @Test
    fun companyAccountProfileShowsItsType() {
        openProfile("harbourco2024", "Harbour@2024")
        // Waits for the account data before reading the type, which is filled in with it.
        HomeSession.idleUntil { text(R.id.profile_display_name).isNotEmpty() }
        assertEquals("Company account", text(R.id.profile_account_type))
    }

    @Test
    fun passwordChangedAfterTheOtpLetsTheAccountLogInWithTheNewOne() {
        openProfile()
        verifyOtp(R.id.profile_change_password)
        // Moving on is allowed only after the status shows verified.
        HomeSession.idleUntil { text(R.id.reset_otp_status) == home.getString(R.string.strVerifyVerified) }
        tap(R.id.reset_otp_action)
        waitFor<ChangePasswordFragment>()
        type(R.id.text_input_two, "NewPass1234")
        type(R.id.text_input_one, "NewPass1234")
        tap(R.id.form_action_button)
        waitFor<ResetResultFragment>()
        assertEquals(home.getString(R.string.alert_password_changed), text(R.id.messageText_7f0a0867))
        // HomeSession.logIn throws on a refused login, as the closure test relies on, so this
        // passing shows the new password is accepted.
        HomeSession.logIn(server, "demo01", "NewPass1234")
    }

    @Test
    fun pinChangedAfterTheOtpShowsItsResult() {
        openProfile()
        verifyOtp(R.id.profile_change_pin)
        HomeSession.idleUntil { text(R.id.reset_otp_status) == home.getString(R.string.strVerifyVerified) }
        tap(R.id.reset_otp_action)
        waitFor<ChangePINFragment>()
        type(R.id.text_input_two, "24681357")
        type(R.id.text_input_one, "24681357")
        tap(R.id.form_action_button)
        waitFor<ResetResultFragment>()
        assertEquals(home.getString(R.string.alert_pin_changed), text(R.id.messageText_7f0a0867))
        // Closing the PIN result logs the account out and starts LandingActivity.
        tap(R.id.closeButton_7f0a021c)
        assertTrue(!AccountConfig.load(home)!!.isLoggedIn())
        assertEquals(LandingActivity::class.java.name, shadowOf(home.application).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongOtpIsRefusedAndTheResetDoesNotGoOn() {
        openProfile()
        // If the issued code is 000000, 111111 is typed; otherwise 000000. Either way it is never
        // the issued code.
        verifyOtp(R.id.profile_change_password) { if (server.lastOtp() == "000000") "111111" else "000000" }
        HomeSession.idleUntil { text(R.id.reset_otp_status) == home.getString(R.string.strVerifyCodeInvalid) }
        // After the invalid status, the action tap leaves the OTP page shown.
        tap(R.id.reset_otp_action)
        assertTrue(shown() is ResetPwdOtpFragment)
    }

    @Test
    fun newPasswordOrPinTheRulesRefuseOrAMismatchedConfirmationIsNotSent() {
        openProfile()
        verifyOtp(R.id.profile_change_password)
        HomeSession.idleUntil { text(R.id.reset_otp_status) == home.getString(R.string.strVerifyVerified) }
        tap(R.id.reset_otp_action)
        val form = waitFor<ChangePasswordFragment>()
        // validateInputs is called directly, without a tap, and must refuse this 7-character
        // password.
        type(R.id.text_input_two, "short1A")
        type(R.id.text_input_one, "short1A")
        assertTrue(!form.validateInputs())
        type(R.id.text_input_two, "NewPass1234")
        // The confirmation differs from the new password by a trailing 5. The tap sets the
        // mismatch error on group_one and stays on the form.
        type(R.id.text_input_one, "NewPass12345")
        tap(R.id.form_action_button)
        assertEquals(home.getString(R.string.error_confirm_pwd_not_match), (form.requireView().findViewById<View>(R.id.group_one) as com.calrevo.ffts.ui.customview.GroupStyleLinearLayout).error)
        assertTrue(shown() is ChangePasswordFragment)
    }
}
