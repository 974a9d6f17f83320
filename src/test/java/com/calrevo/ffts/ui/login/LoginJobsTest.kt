package com.calrevo.ffts.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.auth.AuthTokenManager
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.service.LogoutManager
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.landing.sortcut.LandingSortCutConfig
import com.calrevo.ffts.utils.encryption.FileEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 16 to 20: log in, and recover a username or password, from LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun deviceKeys() = DeviceKeyStore.install()
    }

    /** A fresh stand-in each test: OTPs sent to one contact have to wait before the next. */
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
    }

    @After
    fun stop() = server.stop()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /** LoginActivity as the landing page opens it (the splash has fetched the API token): the login tab, or the virtual-account tab in shortcut mode. */
    private fun openLogin(shortcut: Int = 0, intent: Intent? = null): LoginActivity {
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
        LandingSortCutConfig(shortcut).save()
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor("the first page") { login.findViewById<View>(R.id.action_primary) != null || login.findViewById<View>(R.id.inputText_7f0a0adb) != null }
        return login
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LoginActivity.click(id: Int) {
        waitFor("view $id") { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).performClick()
    }

    /** Answers the captcha with the code the stand-in drew, as the person reads it from the image. */
    private fun solveCaptcha(click: () -> Unit) {
        val before = server.lastCaptchaText()
        click()
        waitFor("a captcha") { server.lastCaptchaText() != before && ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        waitFor("its sound") { dialog.findViewById<View>(R.id.clearButton_7f0a054c).hasOnClickListeners() }
        dialog.findViewById<EditText>(R.id.searchInput_7f0a0ad5).setText(server.lastCaptchaText())
        dialog.findViewById<View>(R.id.action_button).performClick()
    }

    private fun texts(view: View): String = when (view) {
        is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) view.text.toString() else ""
        else -> ""
    }

    private fun dialogText(dialog: Dialog? = ShadowDialog.getLatestDialog()) = texts(dialog!!.window!!.decorView)

    private fun startedActivity() = shadowOf(app).nextStartedActivity?.component?.className

    private fun waitForHome() {
        var next: String? = null
        waitFor("the account home") { next = startedActivity(); next != null }
        assertEquals(AccountHomeActivity::class.java.name, next)
    }

    /** Username, password and captcha log in (iwax005d, iwax009b, iwax097); the username is remembered. */
    @Test
    fun passwordLoginOpensAccountHomeAndRemembersUsername() {
        val login = openLogin()
        login.type(R.id.value_account, "demo01")
        login.type(R.id.value_password, "Demo@1234")
        login.findViewById<View>(R.id.guide_note).performClick()
        solveCaptcha { login.click(R.id.action_primary) }
        waitForHome()
        assertEquals("demo01", FileEncryptor.decryptContent())
    }

    /** After the drawer's Log out, the login page shows the username only if "Remember username" was ticked. */
    @Test
    fun rememberedUsernameOutlastsLogoutAndAnUnrememberedOneDoesNot() {
        for (remember in listOf(true, false)) {
            val login = openLogin()
            login.type(R.id.value_account, "demo01")
            login.type(R.id.value_password, "Demo@1234")
            login.findViewById<CompoundButton>(R.id.guide_note).isChecked = remember
            solveCaptcha { login.click(R.id.action_primary) }
            waitForHome()
            LogoutManager.logoutProcessStart() // what the drawer's Log out runs once confirmed
            assertEquals(LandingActivity::class.java.name, startedActivity())
            assertEquals(if (remember) "demo01" else "", openLogin().findViewById<EditText>(R.id.value_account).text.toString())
        }
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val login = openLogin()
        login.type(R.id.value_account, "demo01")
        login.type(R.id.value_password, "Wrong@1234")
        solveCaptcha { login.click(R.id.action_primary) }
        waitFor("the error") { dialogText().contains("Incorrect username or password.") }
        assertNull(startedActivity())
        // The message allows no cancel, so Back leaves it up.
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyCaptcha() {
        val login = openLogin()
        login.type(R.id.value_account, "demo01")
        val before = server.lastCaptchaText()
        login.click(R.id.action_primary)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.errorRequiredField), login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_input).error.toString().trim())
        assertEquals(before, server.lastCaptchaText())
    }

    /** The forgotten-password form without a username shows the required-input line and sends nothing. */
    @Test
    fun forgottenPasswordWithoutUsernameShowsTheMessageAndSendsNothing() {
        val login = openLogin()
        login.click(R.id.action_secondary)
        waitFor("the request form") { login.findViewById<View>(R.id.inputEditText1)?.isShown == true }
        val before = server.lastCaptchaText()
        login.click(R.id.button1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(login.findViewById<View>(R.id.groupLayout)).contains(login.getString(R.string.ui_label_required_input)))
        assertEquals(before, server.lastCaptchaText())
    }

    /** Back from the digital ID: the app link's code and verifier log in. */
    @Test
    fun digitalIdCodeLogsIn() {
        val code = server.digitalIdSignIn("demo01")
        openLogin(intent = Intent(app, LoginActivity::class.java).putExtra("code", code).putExtra("code_verifier", "v1"))
        waitForHome()
    }
    private fun ViewGroup.editTexts(): List<EditText> = (0 until childCount).flatMap {
        when (val child = getChildAt(it)) { is EditText -> listOf(child); is ViewGroup -> child.editTexts(); else -> emptyList() }
    }

    /** Types one character a box, as the contact boxes take them. */
    private fun LoginActivity.typeBoxes(id: Int, text: String) {
        waitFor("the boxes") { findViewById<ViewGroup>(id)?.editTexts()?.size == text.length }
        findViewById<ViewGroup>(id).editTexts().forEachIndexed { i, box -> box.setText(text[i].toString()) }
    }

    /** From the login page's forgotten-username link: the account id and its email, the captcha (iwax116), then the code is sent (iwax069a). */
    private fun requestUsernameCode(): LoginActivity {
        val login = openLogin()
        login.click(R.id.btn_filter)
        waitFor("the request form") { login.findViewById<View>(R.id.inputField_7f0a0b1a)?.isShown == true }
        login.type(R.id.inputField_7f0a0b1a, "10000001")
        login.typeBoxes(R.id.recyclerView_7f0a0856, "emo01") // the email's characters after the first
        val sent = server.lastOtp()
        solveCaptcha { login.click(R.id.actionButton_7f0a022c) }
        waitFor("the code") { server.lastOtp() != sent && login.findViewById<TextView>(R.id.footer_one)?.text?.isNotEmpty() == true }
        return login
    }

    private fun LoginActivity.enterCode(code: String) =
        listOf(R.id.input_one, R.id.input_two, R.id.input_three, R.id.input_four, R.id.input_five, R.id.input_six)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }

    /** A forgotten username: account id, email and captcha, then the code sent there shows the login name. */
    @Test
    fun forgottenUsernameIsShownAfterTheCode() {
        val login = requestUsernameCode()
        login.enterCode(server.lastOtp())
        waitFor("the code accepted") { login.findViewById<TextView>(R.id.caption_one).text == login.getString(R.string.forget_username_result_tip_id) }
        login.click(R.id.submit_button)
        waitFor("the username") { login.findViewById<TextView>(R.id.card_info_title)?.text == "demo01" }
    }

    @Test
    fun wrongCodeIsMarkedAndNothingIsShown() {
        val login = requestUsernameCode()
        login.enterCode(if (server.lastOtp() == "000000") "111111" else "000000")
        waitFor("the code refused") { login.findViewById<TextView>(R.id.caption_one).text == login.getString(R.string.otp_error_tips) }
        assertNull(login.findViewById<View>(R.id.card_info_title))
    }
    /** Types the code from the phone into the OTP entry's email boxes, which check it (iwax071a). */
    private fun LoginActivity.enterEmailCode() {
        waitFor("the code sent") { findViewById<TextView>(R.id.message_text)?.text?.isNotEmpty() == true }
        listOf(R.id.name_edit, R.id.email_edit, R.id.phone_edit, R.id.address_edit, R.id.city_edit, R.id.zip_edit)
            .forEachIndexed { i, id -> type(id, server.lastOtp()[i].toString()) }
    }

    /** Shortcut mode: a vehicle of two accounts and their phone's last digits (iwax007), the code (iwax069a/071a), then the account picked (iwax008a). */
    @Test
    fun virtualAccountLoginWithTheCodeOpensAccountHome() {
        val login = openLogin(shortcut = 1)
        login.type(R.id.inputText_7f0a0adb, "RV6666")
        login.click(R.id.secondButton_7f0a0836)
        login.typeBoxes(R.id.view3, "4444")
        solveCaptcha { login.click(R.id.actionButton_7f0a0258) }
        waitFor("the code boxes") { login.findViewById<View>(R.id.state_edit)?.isShown == true }
        listOf(R.id.state_edit, R.id.country_edit, R.id.fax_edit, R.id.website_edit, R.id.mobile_edit, R.id.note_edit)
            .forEachIndexed { i, id -> login.type(id, server.lastOtp()[i].toString()) }
        waitFor("the code accepted") { login.findViewById<TextView>(R.id.value_view).text == login.getString(R.string.verified) }
        login.click(R.id.positive)
        waitFor("the two accounts") { login.findViewById<ViewGroup>(R.id.recyclerView)?.childCount == 2 }
        login.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(1).performClick()
        login.click(R.id.actionButton)
        waitForHome()
        assertEquals("10000003", AccountConfig.load(app)?.account_id)
    }

    /** A forgotten password: username, part of the email and captcha (iwax117), the code, then a new password (iwax010a). */
    @Test
    fun forgottenPasswordIsResetAfterTheCode() {
        val login = openLogin()
        login.click(R.id.action_secondary)
        waitFor("the request form") { login.findViewById<View>(R.id.inputEditText1)?.isShown == true }
        login.type(R.id.inputEditText1, "demo01")
        login.typeBoxes(R.id.recyclerView_7f0a0856, "emo01")
        solveCaptcha { login.click(R.id.button1) }
        login.enterEmailCode()
        waitFor("the code accepted") { login.findViewById<TextView>(R.id.title_view).text == login.getString(R.string.verified) }
        login.click(R.id.positive)
        waitFor("the new password form") { login.findViewById<View>(R.id.text_input_two)?.isShown == true }
        login.type(R.id.text_input_two, "Newpass1234")
        login.type(R.id.text_input_one, "Newpass1234")
        login.click(R.id.form_action_button)
        waitFor("the result") { login.findViewById<TextView>(R.id.labelText)?.text == login.getString(R.string.request_password_success) }
    }
}
