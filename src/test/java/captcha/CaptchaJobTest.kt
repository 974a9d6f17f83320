/*
 * Drives the login screen's captcha against a local BackendServer, once through CaptchaDialog as a
 * user would and once through RecaptchaManager directly. Each case first needs an L2 access token,
 * then builds LoginActivity under Robolectric. waitUntil turns the main looper while the server
 * answers on its own threads. server.lastCaptchaText gives the text of the captcha last issued, so
 * a test can answer rightly, wrongly, or after expireCaptchas.
 */
package captcha

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthTokenManager
import app.binding.SearchBarBinding
import app.photo.ImageFiles
import backend.BackendServer
import callback.DataCallback
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.waitUntil
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.recaptcha.RecaptchaManager
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel
import com.veldevex.core.activity.BaseActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The captcha as the login screen opens it, against the stand-in's awax361-363. */
@RunWith(RobolectricTestRunner::class)
class CaptchaJobTest {
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Every CaptchaData that the dialog's callback passes on, in order; a passed captcha shows up
     * here.
     */
    private val passed = mutableListOf<CaptchaData>()

    /** The login screen, as the landing page opens it; the splash has fetched the key and token. */
    private fun host(): BaseActivity {
        assertTrue(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** Opens the dialog as LoginFragment does, and waits for its sound. */
    private fun openCaptcha(): CaptchaDialog {
        val act = host()
        val dialog = CaptchaDialog(act, act, ViewModelProvider(act)[CaptchaViewModel::class.java], DataCallback { passed += it })
        dialog.showCaptcha()
        dialog.show()
        // Returning before the clear button has its listener would leave the later taps with
        // nothing to reach.
        waitUntil { dialog.findViewById<View>(R.id.clearButton_7f0a054c)!!.hasOnClickListeners() }
        return dialog
    }

    private fun answer(dialog: CaptchaDialog, text: String) {
        dialog.findViewById<EditText>(R.id.searchInput_7f0a0ad5)!!.setText(text)
        dialog.findViewById<View>(R.id.action_button)!!.performClick()
    }

    /**
     * The answer RecaptchaManager hands to the dialog for [text] (the dialog shows its message through
     * DialogHelper), and the input as the manager leaves it.
     */
    private fun validate(expire: Boolean, text: (String) -> String): Pair<CaptchaData, String> {
        val act = host()
        val panel = SearchBarBinding.bind(act.layoutInflater.inflate(R.layout.captcha_panel, null))
        val manager = RecaptchaManager(act, act, ViewModelProvider(act)[CaptchaViewModel::class.java], panel)
        manager.initialize()
        waitUntil { panel.clearButton.hasOnClickListeners() }
        // The issued text is read before any expiry or answer. The wait below needs both an answer
        // and a changed lastCaptchaText, so the new captcha has arrived before the input is read.
        val issued = server.lastCaptchaText()
        if (expire) server.expireCaptchas()
        panel.searchInput.setText(text(issued))
        var answer: CaptchaData? = null
        manager.validateCaptcha { answer = it }
        waitUntil { answer != null && server.lastCaptchaText() != issued }
        return answer!! to panel.searchInput.text.toString()
    }

    @Test
    fun codeReadFromTheImageIsAcceptedAndTheSoundIsAWav() {
        val dialog = openCaptcha()
        waitUntil { dialog.findViewById<ImageView>(R.id.imageView_7f0a054b)!!.drawable != null }

        dialog.findViewById<View>(R.id.clearButton_7f0a054c)!!.performClick()
        val wav = File(ImageFiles.getImageDir(dialog.context), "base64.wav").readBytes()
        // A WAV file starts with the ASCII bytes RIFF, so the first four bytes show the sound was
        // written to base64.wav as WAV.
        assertEquals("RIFF", String(wav, 0, 4))

        // The answer is the issued text in lower case. A pass reports statusCode 1 with a capid
        // and closes the dialog.
        answer(dialog, server.lastCaptchaText().lowercase())
        waitUntil { passed.isNotEmpty() }
        assertEquals(1, passed[0].recaptchaValidateResp?.statusCode)
        assertNotNull(passed[0].capid)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun wrongCodeIsRefusedWithItsMessageAndANewCaptcha() {
        // One extra character makes any issued text wrong. The refusal carries statusCode 0 and
        // its message, and the manager empties the input.
        val (answer, input) = validate(false) { it + "X" }
        assertEquals(0, answer.recaptchaValidateResp?.statusCode)
        assertEquals("Incorrect verification code.", answer.recaptchaValidateResp?.message)
        assertEquals("", input)
    }

    @Test
    fun expiredCaptchaIsRefusedWithItsMessage() {
        // The exact issued text is sent after expireCaptchas, so the refusal can only come from
        // the expiry.
        val (answer, _) = validate(true) { it }
        assertEquals(0, answer.recaptchaValidateResp?.statusCode)
        assertEquals("The verification code has expired. Please refresh it.", answer.recaptchaValidateResp?.message)
    }
}
