/*
 * Drives the app's sign-up screens under Robolectric against a local BackendServer that is started
 * once for the class, with its address handed to the app through the "ffts.api.domain" system
 * property. Each test launches the app's launcher activity and follows the intent it starts to
 * LandingActivity. It then dismisses the "Service upgrade" dialog and taps the "Create an account"
 * card to reach the account-type screen, from where openAccountInformation passes the terms and
 * the captcha. Captcha text and one-time codes are read back from the server, so the test can type
 * the expected answers. Screens are reached through screen() and waitFor(), which idle the main
 * looper between polls, and several tests finish by logging in with the new account through
 * HomeSession.
 */
package com.calrevo.ffts.ui.signup

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Signing up for a personal account from the landing page's "Create an account" card, and the sign-up of a new account for a tag, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupJobsTest {
    /**
     * One server instance serves every test of the class; an account created in one test is not
     * removed by the class before the next test runs.
     */
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            // Runs before any test builds an activity.
            DeviceKeyStore.install()
            // The value returned by start(0) is used as the port of the base URL, and the property
            // is set before any activity exists.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * A getter rather than a stored value, because Robolectric gives each test its own application
     * instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned only in openAccountType; any helper that reads landing before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var landingRun: ActivityController<LandingActivity>
    private val landing get() = landingRun.get()

    /**
     * Polls up to 200 times and returns the first non-null result. After each miss it advances the
     * main looper by 100 ms and sleeps 50 ms of real time so that background work, such as calls
     * to the server, can finish; the worst case is about 10 s of real time. Callers turn a
     * condition into a null with takeIf, so a false condition keeps the wait going.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(200) {
            // This is a non-local return from waitFor, allowed because repeat and let are inline.
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Reached only after all 200 attempts come back null.
        throw AssertionError("the screen never got there")
    }

    /**
     * Collects text depth-first from the whole subtree. EditText and Button are TextViews, so
     * typed input and button labels are included; views that are neither TextView nor ViewGroup
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher's splash opens the landing page; its notice and slides are passed, then the sign-up card is tapped. */
    private fun openAccountType() {
        // The permission is granted before launch, so any runtime check for it in the app finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity is resolved from the package manager instead of being named in
        // code; the activities it starts are recorded on the shadow application.
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        // nextStartedActivity removes one recorded intent per call, so intents started before the
        // one for LandingActivity are dropped while waiting.
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LandingActivity::class.java.name } }
        // Building LandingActivity from the intent that was actually started keeps any extras that
        // intent carries.
        landingRun = Robolectric.buildActivity(LandingActivity::class.java, intent).setup()
        // lastOrNull picks the newest dialog that is showing and has a text beginning with
        // "Service upgrade".
        waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.startsWith("Service upgrade") } } }
            .findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        waitFor { landing.findViewById<View>(R.id.subtitle) }.performClick()
        // The landing page is treated as ready only once this view is visible.
        waitFor { landing.findViewById<View>(R.id.llTimeVaryingTollPlanRoot)?.takeIf { it.visibility == View.VISIBLE } }
        // One more second lets the RecyclerView attach its rows; childCount below counts only
        // attached children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val cards = landing.findViewById<RecyclerView>(R.id.firstList)
        // The match is on an exact text of "Create an account" among the row's texts. The lookup
        // is retried because the row may not be attached yet.
        waitFor { (0 until cards.childCount).map { cards.getChildAt(it) }.firstOrNull { "Create an account" in texts(it) }?.findViewById<View>(R.id.card_7f0a0220) }
            .performClick()
        screen(R.id.accountTypeFragment)
    }

    /** The view of the screen shown once the navigation has reached [destination]. */
    private fun screen(destination: Int): View = waitFor {
        // The host fragment is required here (!!), so calling this before the landing layout
        // exists throws instead of waiting.
        val host = landing.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The cast yields null for destinations that are not fragment destinations, which keeps
        // the wait going.
        val shown = landing.findNavController(R.id.nav_host_fragment).currentDestination as? FragmentNavigator.Destination
        // Both the resumed fragment's class and the destination id must match, because the
        // controller's current destination can change before the new fragment is resumed; with
        // only one of the two checks, a leftover view from the previous screen could be returned.
        host.childFragmentManager.fragments.lastOrNull { it.isResumed && it.javaClass.name == shown?.className }?.view
            ?.takeIf { shown?.id == destination }
    }

    /**
     * findViewById returns null for a missing id, so both helpers throw rather than skipping a
     * missing field.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /** Personal account, the terms agreed, the captcha answered: the account information form. */
    private fun openAccountInformation(): View {
        openAccountType()
        screen(R.id.accountTypeFragment).tap(R.id.personal_button)
        val terms = screen(R.id.guidelineFragment)
        terms.tap(R.id.checkBox_7f0a02dd)
        // The captcha text held before the tap lets the wait below accept only a dialog shown
        // after the server has issued a new captcha.
        val before = server.lastCaptchaText()
        terms.tap(R.id.actionButton_7f0a025e)
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && server.lastCaptchaText() != before } }
        // Waiting for a click listener, not for visibility, is what shows that the dialog has
        // finished loading.
        waitFor { dialog.findViewById<View>(R.id.clearButton_7f0a054c).takeIf { it.hasOnClickListeners() } } // its image (and capid), then its sound
        // The answer is the server's latest captcha text, so it is always the expected one.
        dialog.findViewById<EditText>(R.id.searchInput_7f0a0ad5).setText(server.lastCaptchaText())
        dialog.findViewById<View>(R.id.action_button).performClick()
        return screen(R.id.signUpAccountInfoFragment)
    }

    /**
     * Every call overwrites all four fields. Repeated calls on the same form therefore replace
     * earlier values, and confirm defaults to the password so that only a mismatch case has to
     * pass it.
     */
    private fun View.fillAccount(login: String, password: String, confirm: String = password) {
        type(R.id.inputThree, login)
        type(R.id.id_7f0a0acf, password)
        type(R.id.editTextTwo, confirm)
        type(R.id.searchInput_7f0a03ee, "Chan Siu Ming")
        tap(R.id.actionButton_7f0a025e)
    }

    /**
     * Digit i of the code goes into child i of the row, one EditText per digit; for example
     * "482913" puts '4' in child 0 and '3' in child 5. A row with fewer children than the code has
     * digits makes the cast fail.
     */
    private fun View.typeCode(first: Int, code: String) =
        code.forEachIndexed { i, digit -> findViewById<ViewGroup>(first).let { row -> (row.getChildAt(i) as EditText).setText(digit.toString()) } }

    /** From the account information form: username, email, confirmation, the code sent there (iwax069a, iwax071a), the account created (iwax001c). */
    private fun View.signUp(login: String, email: String): View {
        // Every test in this class uses the same password, and each later logIn repeats it.
        fillAccount(login, "Harbour2026x")
        val contact = screen(R.id.signupContactInfoFragment)
        // The first radio is the one whose field then receives the email.
        contact.tap(R.id.firstRadio_7f0a083a)
        contact.type(R.id.inputField_7f0a0ab0, email)
        contact.tap(R.id.actionButton_7f0a025e)
        val confirm = screen(R.id.confirmInfoFragment)
        // The membership check uses whole texts, so each value must appear as the complete text of
        // some view on the confirm screen.
        assertTrue(listOf(login, "Chan Siu Ming", email).all { it in texts(confirm) })
        confirm.tap(R.id.actionButton_7f0a025e)

        val verify = screen(R.id.signUpVerificationFragment)
        // The code is taken only once the screen shows a "Ref: " line, not merely once the server
        // holds a code.
        val code = waitFor { server.lastOtp()?.takeIf { texts(verify).any { it.startsWith("Ref: ") } } }
        verify.typeCode(R.id.compatLayout1, code)
        // Next is tapped only after the screen shows "Verified".
        waitFor { "Verified".takeIf { texts(verify).contains(it) } }
        verify.tap(R.id.actionButton_7f0a025e)
        return screen(R.id.signupResultFragment)
    }

    /** Personal account: type, terms and captcha, username (iwax092) and the rest as [signUp]; it then logs in. */
    @Test
    fun signUpForAPersonalAccountThenLogIn() {
        val result = openAccountInformation().signUp("siuming2026", "siuming@example.org")
        // The result card's title must be exactly the chosen username.
        assertEquals("siuming2026", result.findViewById<TextView>(R.id.card_title).text.toString())
        assertTrue(result.findViewById<TextView>(R.id.labe8).text.isNotBlank())
        // A successful login proves that the server holds the new account with this password.
        HomeSession.logIn(server, "siuming2026", "Harbour2026x")
    }

    /** The sign-up that a tag application's new-account choice opens: the result names the vehicle, and the new account lists it. */
    @Test
    fun signUpFromATagApplicationLinksTheTagToTheNewAccount() {
        val form = openAccountInformation()
        // The process id is changed after the form is open but before the sign-up runs, so the
        // later steps see ApplyVehicleTag.
        SignUpConfig.load(app)!!.updateProcessId(MainProcessCode.ApplyVehicleTag)
        // The persisted vrm is the value the result screen is expected to show.
        ApplyVehicleTagVariable(vrm = "GH1357", applicationResultCode = "AP100001").persist()
        assertTrue("Vehicle registration number: GH1357" in texts(form.signUp("taiman2026", "taiman@example.org")))
        HomeSession.logIn(server, "taiman2026", "Harbour2026x")
        // The home activity is built only after logIn, so it opens on the new account's session.
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get().window.decorView
        HomeSession.idleUntil(15) { HomeSession.withText(home, "My vehicles") != null }
        HomeSession.tap(home, "My vehicles")
        HomeSession.idleUntil(15) { HomeSession.withText(home, "GH1357") != null }
    }

    /**
     * A null error becomes "", so checks can use isNotEmpty or equality.
     */
    private fun View.errorOf(id: Int) = findViewById<com.calrevo.ffts.ui.customview.GroupStyleLinearLayout>(id).error.orEmpty()

    /** The form's rules: a taken username (iwax092), a password the check refuses, an empty email, a wrong code; each keeps the user on the screen. */
    @Test
    fun takenNameWeakPasswordEmptyEmailAndWrongCodeAreRefused() {
        val account = openAccountInformation()
        account.fillAccount("harbourco2024", "Harbour2026x")
        // The username check must produce this exact message under the username group.
        waitFor { account.errorOf(R.id.styledGroupThree).takeIf { it == "This username is already taken." } }

        // The same password as before but with a lower-case first letter, which must be refused
        // under group four.
        account.fillAccount("kwokwing2026", "harbour2026x")
        waitFor { account.errorOf(R.id.styledGroupFour).takeIf { it.isNotEmpty() } }
        // The confirmation differs from the password only in its last character, and the error
        // must show under group two.
        account.fillAccount("kwokwing2026", "Harbour2026x", "Harbour2026y")
        waitFor { account.errorOf(R.id.styledGroupTwo).takeIf { it.isNotEmpty() } }
        // None of the three refusals may move the form off the account information screen.
        assertEquals(R.id.signUpAccountInfoFragment, landing.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        account.fillAccount("kwokwing2026", "Harbour2026x")
        val contact = screen(R.id.signupContactInfoFragment)
        contact.tap(R.id.firstRadio_7f0a083a)
        // Next with the first radio chosen and its field left empty.
        contact.tap(R.id.actionButton_7f0a025e)
        assertTrue(contact.errorOf(R.id.firstGroup_7f0a06a0).isNotEmpty())
        assertEquals(R.id.signupContactInfoFragment, landing.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        contact.type(R.id.inputField_7f0a0ab0, "kwokwing@example.org")
        contact.tap(R.id.actionButton_7f0a025e)
        screen(R.id.confirmInfoFragment).tap(R.id.actionButton_7f0a025e)
        val verify = screen(R.id.signUpVerificationFragment)
        val code = waitFor { server.lastOtp()?.takeIf { texts(verify).any { it.startsWith("Ref: ") } } }
        // The wrong code is always the one of two fixed six-digit strings that differs from the
        // server's code: "000000" is answered with "111111", and anything else with "000000".
        verify.typeCode(R.id.compatLayout1, if (code == "000000") "111111" else "000000")
        // compatLayout3 becomes visible once the typed code is refused.
        waitFor { verify.findViewById<View>(R.id.compatLayout3).takeIf { it.visibility == View.VISIBLE } }
        verify.tap(R.id.actionButton_7f0a025e)
        // A second of looper time gives any navigation time to happen before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.signUpVerificationFragment, landing.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** Part of an email typed, then mobile chosen: the hidden email, blanked on Next, does not stop a valid number, which stays when the app is left and come back to. */
    @Test
    fun mobileChosenAfterAPartOfAnEmailGoesOn() {
        openAccountInformation().fillAccount("kaming2026", "Harbour2026x")
        val contact = screen(R.id.signupContactInfoFragment)
        contact.tap(R.id.firstRadio_7f0a083a)
        contact.type(R.id.inputField_7f0a0ab0, "kaming@")
        // Switching to mobile after a partial email is typed; the leftover "kaming@" must not
        // block Next.
        contact.tap(R.id.secondRadio_7f0a0840)
        contact.type(R.id.phoneInput_7f0a0ac5, "91112222")
        // Cycles the landing activity through background and back. The same contact view is used
        // afterwards, so the typed number must survive the cycle.
        landingRun.pause().stop().restart().resume()
        contact.tap(R.id.actionButton_7f0a025e)
        // The typed "91112222" is expected back with the prefix and in groups of four.
        assertTrue("+852 9111 2222" in texts(screen(R.id.confirmInfoFragment)))
    }

    /** An email-only sign-up whose account is asked for before the code is typed: once that code is verified, the account is created. */
    @Test
    fun confirmBeforeTheCodeThenVerifyingTheOnlyContactCreatesTheAccount() {
        openAccountInformation().fillAccount("wingkei2026", "Harbour2026x")
        val contact = screen(R.id.signupContactInfoFragment)
        contact.tap(R.id.firstRadio_7f0a083a)
        contact.type(R.id.inputField_7f0a0ab0, "wingkei@example.org")
        contact.tap(R.id.actionButton_7f0a025e)
        screen(R.id.confirmInfoFragment).tap(R.id.actionButton_7f0a025e)
        val verify = screen(R.id.signUpVerificationFragment)
        val code = waitFor { server.lastOtp()?.takeIf { texts(verify).any { it.startsWith("Ref: ") } } }
        // Next is tapped before any code has been typed.
        verify.tap(R.id.actionButton_7f0a025e)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Without a verified code the flow must stay on the verification screen.
        assertEquals(R.id.signUpVerificationFragment, landing.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // The same code is typed afterwards on the same screen, and this time Next has to create
        // the account.
        verify.typeCode(R.id.compatLayout1, code)
        waitFor { "Verified".takeIf { texts(verify).contains(it) } }
        verify.tap(R.id.actionButton_7f0a025e)
        assertEquals("wingkei2026", screen(R.id.signupResultFragment).findViewById<TextView>(R.id.card_title).text.toString())
    }

    /**
     * Government account: its screens as the terms screen opens them for a government role (this build's
     * role is the public one, so the account-type screen offers no government row): username from the department
     * prefix (iwax092), department and a government email, confirmation, the code sent there (iwax069a, iwax071a
     * through OtpManager), the account created (iwax004a); it then logs in.
     */
    @Test
    fun signUpForAGovernmentAccountThenLogIn() {
        openAccountType()
        screen(R.id.accountTypeFragment).tap(R.id.personal_button)
        screen(R.id.guidelineFragment)
        // The sign-up mode is stored before navigating, so the government screens read Government
        // from the config.
        SignUpConfig.load(app)!!.updateSignUpMode(com.calrevo.ffts.model.constant.SignUpMode.Government)
        val info = com.calrevo.ffts.model.local.signup.SignUpInfo().apply { accountType = com.calrevo.ffts.model.constant.AccountTypeEnum.Government }
        // The generated direction carries a SignUpInfo whose account type is already Government.
        landing.findNavController(R.id.nav_host_fragment)
            .navigate(com.calrevo.ffts.ui.signup.collectaccountinfo.GuidelineFragmentDirections.actionToGovAccountInfoFragment(info))

        val account = screen(R.id.govAccountInfoFragment)
        // This prefix and the name typed next are expected to join into the username
        // "lcsdadmin2026".
        account.type(R.id.valueInput, "lcsd")
        account.type(R.id.nameInput_7f0a04c2, "admin2026")
        account.type(R.id.id_7f0a0acf, "Harbour2026x")
        account.type(R.id.editTextTwo, "Harbour2026x")
        account.tap(R.id.actionButton_7f0a025e)

        val details = screen(R.id.govACPersonalInfoFragment)
        details.type(R.id.et_title, "Leisure and Cultural Services Department")
        details.type(R.id.et_name, "Transport Section")
        details.type(R.id.et_note, "Mr")
        details.type(R.id.et_search, "chan@lcsd.example.org")
        details.tap(R.id.btn_confirm)
        // An address outside the government domain must raise an error under group5, which keeps
        // the user on this screen.
        assertTrue(details.errorOf(R.id.group5).isNotEmpty())
        details.type(R.id.et_search, "chan@lcsd.gov.hk")
        details.tap(R.id.btn_confirm)

        val confirm = screen(R.id.govConfirmFragment)
        assertTrue("chan@lcsd.gov.hk" in texts(confirm))
        confirm.tap(R.id.actionButton_7f0a025e)

        val verify = screen(R.id.govACVerificationFragment)
        // The verification fragment is taken as the last child of the nav host.
        val fragment = landing.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()
        // otpManager is a private field read by reflection, so renaming it breaks this test at run
        // time.
        val manager = fragment.javaClass.getDeclaredField("otpManager").apply { isAccessible = true }.get(fragment) as com.calrevo.ffts.ui.otp.OtpManager
        // The code is read only once the manager holds an email reference id.
        val code = waitFor { server.lastOtp()?.takeIf { manager.emailRefId.isNotEmpty() } }
        // One character of the code goes into each email field; if there are more fields than
        // digits, substring throws.
        manager.emailEditTextGroup.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        // Next is tapped only once the manager reports the email as locked.
        waitFor { manager.emailLocked.takeIf { it } }
        verify.tap(R.id.actionButton_7f0a025e)

        val result = screen(R.id.signupResultFragment)
        // Expected to equal the department prefix followed by the name.
        assertEquals("lcsdadmin2026", result.findViewById<TextView>(R.id.card_title).text.toString())
        HomeSession.logIn(server, "lcsdadmin2026", "Harbour2026x")
    }
}
