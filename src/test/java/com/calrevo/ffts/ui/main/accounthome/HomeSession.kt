/*
 * Test helpers shared by the account-home and landing tests. They log in through the app's own
 * repository against a BackendServer and drive Robolectric's paused main looper until a condition
 * holds. logIn signs and sends the captcha request, builds the encrypted login request from its
 * answer, and waits on the repository's LiveData through await, which polls with idleUntil. views,
 * withText and tap search the view tree by visible text and click what they find.
 */
package com.calrevo.ffts.ui.main.accounthome

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.AuthTokenManager
import backend.BackendServer
import com.calrevo.ffts.di.AppComponent
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.account.AccountLoginReq
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Logs a seeded account in against the stand-in as the login screen does: captcha, then iwax005d. */
object HomeSession {
    /**
     * The app's Hilt component, taken from the Robolectric application. The repositories below are
     * built from its services, so they use the app's own network setup.
     */
    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    /**
     * A new repository on each call, built from the component's services.
     */
    fun accountRepository() = component.let { AccountRepository(it.accountService, it.beforeLoginService, it.apiService) }

    fun onlineSurveyRepository() = component.let { OnlineSurveyRepository(it.onlineSurveyService, it.preLoginOnlineSurveyService) }

    fun logIn(server: BackendServer, login: String, password: String) {
        // Precondition: authentication at level L2_AccessToken must succeed before logging in;
        // otherwise check throws IllegalStateException.
        check(AuthTokenManager.checkAuthentication(AuthenticationLevel.L2_AccessToken).isSuccess)
        // One SessionCipher serves the whole login. Its key exchange payload ak goes into both the
        // captcha request and the login request, and the same cipher encrypts every login field.
        val cipher = SessionCipher()
        val ak = cipher.buildKeyExchangePayload()
        // The header is built from the ordered map and the name awax361_get_captcha. Its signature
        // and timestamp are sent with the captcha call.
        val header = SecureHeaderFactory().createHeaderFromMap(linkedMapOf("client_id" to "app", "ak" to ak), "awax361_get_captcha")
        // The call blocks the test thread. body()!! fails the login when the response has no body.
        val captcha = runBlocking { component.reCaptchaService.getCaptchaImg(header.signature, header.timestamp, BeforeLoginBaseRequest("app", ak)) }.body()!!
        // capid arrives encrypted and is decrypted, then encrypted again with encryptSafe. The
        // captcha answer is taken from server.lastCaptchaText(), not read from the image.
        val request = AccountLoginReq(
            cipher.encryptSafe(login), cipher.encryptSafe(password), ak, "127.0.0.1",
            cipher.encryptSafe(cipher.decrypt(captcha.capid)), cipher.encryptSafe(server.lastCaptchaText())
        )
        val result = await(accountRepository().accountLogin(request))
        // A non-success result fails the test with the repository's message.
        check(result.status == Resource.Status.SUCCESS) { "login failed: ${result.message}" }
    }

    /** The first result other than loading, running the main looper meanwhile. */
    fun <T> await(data: androidx.lifecycle.LiveData<Resource<T>>): Resource<T> {
        var last: Resource<T>? = null
        // observeForever needs no lifecycle owner. LOADING emissions are ignored, so only a final
        // status is recorded.
        data.observeForever { if (it.status != Resource.Status.LOADING) last = it }
        idleUntil { last != null }
        return last!!
    }

    /**
     * Checks done, then advances the paused main looper 50 ms and sleeps 50 ms of real time so
     * other threads can post back. The default 10 s gives 200 rounds. After the last round it
     * checks once more and throws IllegalStateException "timed out".
     */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean) {
        repeat(seconds * 20) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        check(done()) { "timed out" }
    }

    /** Runs the main looper one task at a time and stops at the task after which [done] holds (15 s at most). */
    fun stepUntil(done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        // Unlike idleUntil, this returns without failing once 15 s of real time have passed.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // When nothing is queued it sleeps and moves the system clock 10 ms so delayed tasks
            // come due. Otherwise it runs exactly one task, then checks done again.
            if (main.isIdle) { Thread.sleep(10); ShadowSystemClock.advanceBy(Duration.ofMillis(10)) } else main.runOneTask()
        }
    }

    /** The view tree under [v], [v] first. */
    fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The first shown text view under [root] with this text. */
    fun withText(root: View, text: String, ignoreCase: Boolean = true) =
        views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase) }

    /** Taps the shown view with this text, or the nearest clickable view around it. */
    fun tap(root: View, text: String, ignoreCase: Boolean = true) {
        var v: View? = withText(root, text, ignoreCase) ?: error("no \"$text\" on screen")
        // Climbs the parent chain until it finds a clickable view. If none is clickable, v ends up
        // null and !! throws.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }
}
