package com.calrevo.ffts

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.service.notification.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import backend.PaymentHandlers
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (its name keeps it out of `mvn -B test`): starts the backend
 * stand-in, points the app at it through ffts.api.domain, launches the manifest's launcher activity and
 * follows the app while it goes on by itself. Each screen it reaches (activity, navigation destination,
 * dialog) is printed with its visible texts, once it has settled or when it is left, and drawn to
 * target/screens/NN-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun startServer() {
            DeviceKeyStore.install()
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val dir = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private val shown = HashMap<Pair<String, List<String>>, File>()
    private var toastsSeen = 0
    private val toasts = ArrayList<String>() // shown on a screen that is not written yet

    @Test
    fun start() {
        println("stand-in: ${System.getProperty("ffts.api.domain")}")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_MEDIA_IMAGES) // the user allows notifications and photos
        open(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest names no launcher activity"))
        if (!follow()) return
        for (step in System.getProperty("steps").orEmpty().split(';').map(String::trim).filter(String::isNotEmpty)) {
            println("> $step")
            val text = step.replace("{captcha}", server.lastCaptchaText().orEmpty()).replace("{otp}", server.lastOtp().orEmpty())
                .replace(Regex("\\{digitalid:([^}]*)\\}")) { server.digitalIdSignIn(it.groupValues[1]) }
            if (!act(stack.last().get(), text))
                return println("   nothing on this screen answers it: the steps stop here")
            if (!follow()) return
        }
    }

    private var seen: Pair<String, List<String>>? = null
    private var shot: Bitmap? = null
    private var done = true

    /** Follows the app until it waits for the user (false: the app has closed). */
    private fun follow(): Boolean {
        var still = 0
        for (step in 1..300) { // a step: 100 ms of the main thread's clock, and of real time for the app's other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount()
                val toast = "   toast: ${ShadowToast.getTextOfLatestToast()}"
                if (done) println(toast) else toasts += toast
            }
            val next = shadowOf(app).nextStartedActivity
            val top = stack.lastOrNull()?.get()
            if (next != null || top == null || top.isFinishing) {
                if (!done && seen != null) write(seen!!, shot!!).also { done = true }
                if (next != null) open(next) else close()
                if (stack.isEmpty()) return false.also { println("the app has closed") }
                still = 0
                continue
            }
            val now = screen(top)
            if (now != seen) {
                if (!done && seen != null && now.first != seen!!.first) write(seen!!, shot!!)
                seen = now; done = false; still = 0
            } else if (++still == 50) return true.also { println("the app waits for the user") }
            shot = draw(top) // each step draws, as the screen does each frame: what slides (a drawer) moves on
            if (!done && still >= 10) write(now, shot!!).also { done = true }
        }
        if (!done && seen != null) write(seen!!, shot!!).also { done = true }
        return true.also { println("stopped after 30 s of the app's clock") }
    }

    /**
     * One step as the user takes it on the top screen (dialogs first): `tap:X` (a view by its id's name or its
     * visible text; the tap goes to it or the nearest clickable view around it), `type:X=text` (an EditText by
     * its id's name or its hint, or a row of one-character boxes by its id's name or its first box's: a character a box),
     * `enter:X` (the keyboard's action key on the EditText whose id's name or hint is X: its editor action),
     * `link:URL` (an app link, as the system opens it), `push:title=body` (a push message with that notification
     * and data reaches the messaging service, and the user taps the notification it shows), `pay` (completes the
     * shown payment on the stand-in), `drawer` (swipes the side drawer open), `back`,
     * `photo` (picks a photo in the gallery that the app has opened).
     * `tap:X#N` taps the Nth of the views that X names. False: nothing answers it.
     */
    private fun act(top: Activity, step: String): Boolean {
        val (verb, what) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val views = windows(top).reversed().flatMap(::views).filter { it.isShown }
            .sortedByDescending { it.getGlobalVisibleRect(Rect()) } // what the screen shows before what is scrolled off
        fun named(view: View, name: String) = view.id != View.NO_ID && view.id ushr 24 == 0x7f && view.resources.getResourceEntryName(view.id) == name
        when (verb) {
            "tap" -> { val nth = Regex("(.+)#(\\d+)").matchEntire(what); val x = nth?.groupValues?.get(1) ?: what
                views.filter { named(it, x) || it is TextView && it.text.toString().trim().equals(x, ignoreCase = true)
                    || it.contentDescription?.toString()?.trim()?.equals(x, ignoreCase = true) == true }
                .map { generateSequence(it) { v -> v.parent as? View }.firstOrNull(View::isClickable) ?: it }.distinct()
                .let { if (nth != null) it.getOrNull(nth.groupValues[2].toInt() - 1) else it.firstOrNull(View::isClickable) ?: it.firstOrNull() }
                ?.performClick() ?: return false }
            "type" -> what.substringBefore('=').let { name ->
                val text = what.substringAfter('=', "")
                val oneCharBox = { e: EditText -> text.length > 1 && e.filters.any { (it as? InputFilter.LengthFilter)?.max == 1 } }
                views.filterIsInstance<EditText>().firstOrNull { (named(it, name) || it.hint?.toString() == name) && !oneCharBox(it) }?.setText(text)
                    ?: (views.firstOrNull { it is ViewGroup && named(it, name) } ?: views.firstOrNull { it is EditText && named(it, name) }?.parent as? View)?.let(::views)?.filterIsInstance<EditText>()?.filter { it.isShown }
                        ?.takeIf { it.isNotEmpty() }?.zip(text.map(Char::toString))?.forEach { (box, c) -> box.setText(c) } ?: return false }
            "enter" -> views.filterIsInstance<EditText>().firstOrNull { named(it, what) || it.hint?.toString() == what }?.let { e ->
                e.onEditorAction((e.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE) } ?: return false
            "link" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(what)).addCategory(Intent.CATEGORY_BROWSABLE))
            "push" -> Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("google.message_id", "start-${SystemClock.uptimeMillis()}")
                putString("gcm.n.e", "1")
                putString("gcm.n.title", what.substringBefore('='))
                putString("gcm.n.body", what.substringAfter('=', ""))
                putString("body", what.substringAfter('=', ""))
            })).also { open(shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent) }
            "pay" -> if (!pay(views)) return false
            "drawer" -> views.filterIsInstance<DrawerLayout>().firstOrNull()?.openDrawer(GravityCompat.START, false) ?: return false
            "photo" -> picker?.let { request ->
                val photo = File(app.cacheDir, "gallery-photo.jpg")
                photo.outputStream().use { Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3A6EA5.toInt()) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                picker = null
                shadowOf(top).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            } ?: return false
            "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: top.onBackPressed()
            else -> return false
        }
        return true
    }

    /**
     * The user completes, on the stand-in's payment page, the order the screen shows: the in-app browser's page
     * (its billing_no), whose page then sends the browser on to the app's payment link; or the billing number a
     * QR page shows (paid from a banking app, which the app learns by its status enquiry).
     */
    private fun pay(views: List<View>): Boolean {
        views.filterIsInstance<WebView>().firstOrNull()?.let { web ->
            val billingNo = Uri.parse(web.url ?: shadowOf(web).lastLoadedUrl).getQueryParameter("billing_no") ?: return false
            @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, PaymentHandlers.complete(server, billingNo))
            return true
        }
        if (views.filterIsInstance<TextView>().none { runCatching { PaymentHandlers.complete(server, it.text.toString()) }.isSuccess }) return false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the time the banking app takes: the page enquires again
        return true
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Starts the activity that an intent names in this app, on top of the others; other intents leave the app. */
    private var picker: Intent? = null // the gallery the app has opened, waiting for a `photo` step

    private fun open(intent: Intent) {
        if (intent.action == Intent.ACTION_GET_CONTENT) return println("   the gallery opens: a `photo` step picks a photo").also { picker = intent }
        val name = intent.component?.takeIf { it.packageName == app.packageName }?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }?.name
            ?: return println("   leaves the app: ${intent.action} ${intent.dataString ?: intent.component}")
        stack.lastOrNull()?.pause()
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) stack.removeAt(stack.lastIndex).stop().destroy()
        stack.lastOrNull()?.let { if (it.get().isFinishing) stack.removeAt(stack.lastIndex).stop().destroy() else it.stop() }
        stack += Robolectric.buildActivity(app.classLoader.loadClass(name).asSubclass(Activity::class.java), intent).setup()
    }

    /** The top activity has finished: back to the one below it. */
    private fun close() {
        stack.removeAt(stack.lastIndex).pause().stop().destroy()
        stack.lastOrNull()?.restart()?.resume()
    }

    /** The screen's name (activity, navigation destination, dialog) and its visible texts. */
    private fun screen(top: Activity): Pair<String, List<String>> {
        val roots = windows(top)
        val name = listOfNotNull(top.javaClass.simpleName, (top as? FragmentActivity)?.supportFragmentManager?.let(::destination),
            "dialog".takeIf { roots.size > 1 })
        val texts = ArrayList<String>()
        roots.forEach { texts(it, texts) }
        return name.joinToString("-") to texts
    }

    /** The innermost navigation destination shown, by its id's name. */
    private fun destination(fm: FragmentManager): String? = fm.fragments.filter { it.isVisible }.firstNotNullOfOrNull {
        destination(it.childFragmentManager) ?: (it as? NavHostFragment)?.navController?.currentDestination?.displayName?.substringAfter('/')
    }

    /** The activity's window, then its dialogs and pop-ups that are shown. */
    private fun windows(top: Activity): List<View> = listOf(top.window.decorView) +
        WindowManagerGlobal.getInstance().windowViews.filter { it !== top.window.decorView && it.isShown && activityOf(it.context) === top }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::activityOf)

    private fun texts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is WebView) into += "web: ${view.url ?: shadowOf(view).lastLoadedUrl}"
        if (view is TextView && view.getGlobalVisibleRect(Rect())) {
            val text = (view.transformationMethod?.getTransformation(view.text, view) ?: view.text)?.toString().orEmpty().ifBlank { view.hint?.let { "[$it]" }.orEmpty() }
            val on = if (view is CompoundButton && view.isChecked) "(on) " else "" // a ticked box, a chosen option, a switch that is on
            if ((on + text).isNotBlank()) into += (on + text).trim().replace(Regex("\\s*\n\\s*"), " / ")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    /** Draws the windows as the screen shows them: dialogs centred over a dimmed activity. */
    private fun draw(top: Activity): Bitmap {
        val roots = windows(top)
        val bitmap = Bitmap.createBitmap(roots[0].width.coerceAtLeast(1), roots[0].height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            canvas.save()
            canvas.translate((bitmap.width - root.width) / 2f, (bitmap.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    private fun write(screen: Pair<String, List<String>>, bitmap: Bitmap) {
        val again = shown[screen]
        if (again != null) println("== ${screen.first}  (again, as $again)") else {
            val file = File(dir, "%02d-%s.png".format(shown.size + 1, screen.first))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shown[screen] = file
            println("== ${screen.first}  ($file)")
            screen.second.forEach { println("   $it") }
        }
        toasts.forEach(::println)
        toasts.clear()
    }
}
