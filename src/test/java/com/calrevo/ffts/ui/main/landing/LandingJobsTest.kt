/*
 * Starts the app from its launcher activity under Robolectric against a local BackendServer and
 * exercises the landing page: cards, notices, drawer, language switch, web pages and the toll-tag
 * activation flow. openLanding builds the launcher activity, catches the LandingActivity intent it
 * starts and builds that activity, waiting until the card list has items.
 * confirmNoticeAndSkipSlides then clears the important notice and the introduction so later steps
 * start on the landing fragment. waitFor polls for a non-null value while advancing the main
 * looper, and texts flattens a view's text for matching. The activation tests chain submitTollTag
 * and verificationPage through the form, captcha, password, contact and code pages.
 */
package com.calrevo.ffts.ui.main.landing

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.veldevex.core.activity.InAppBrowserActivity
import language.LanguageHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 2, 3, 4, 6, 7 and the landing cards of 29 and 30: the landing page as the app opens it after the splash, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LandingJobsTest {
    companion object {
        private val server = BackendServer()
        /**
         * The server address is kept so tests can compare the URLs that web pages load against it.
         */
        private lateinit var domain: String

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            domain = "http://127.0.0.1:${server.start(0)}/"
            System.setProperty("ffts.api.domain", domain)
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Up to 150 rounds, each advancing the main looper 100 ms and sleeping 50 ms, so about 15 s of
     * looper time. Returns the first non-null value; callers use takeIf to turn a condition into
     * one.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(150) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        throw AssertionError("the screen never got there")
    }

    /** The launcher runs the splash; the landing page it opens is shown once awax340's cards are in. */
    private fun openLanding(): LandingActivity {
        // The notification permission is granted before the launch.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Resolves the launcher activity by class name from the package's launch intent. !! fails
        // if the package has none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        // nextStartedActivity consumes recorded intents in order. Intents for other activities are
        // taken and skipped until the one for LandingActivity appears.
        val intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == LandingActivity::class.java.name } }
        // Built with the intent the splash sent, so its extras reach the landing page.
        val landing = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get()
        waitFor { landing.findViewById<RecyclerView>(R.id.firstList)?.adapter?.itemCount?.takeIf { it > 0 } }
        return landing
    }

    /**
     * Depth-first list of every TextView's text, EditTexts included. Views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun noticeDialog() = waitFor {
        // The last showing dialog with a text starting with "Service upgrade", taken as the
        // important notice.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> t.startsWith("Service upgrade") } }
    }

    private fun destination(landing: LandingActivity) = landing.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Searches only the laid-out children of the card list and returns the card_7f0a0220 view
     * inside the child that carries the title. It waits when the card has not been laid out yet.
     */
    private fun cardTitled(landing: LandingActivity, title: String): View {
        val cards = landing.findViewById<RecyclerView>(R.id.firstList)
        return waitFor {
            (0 until cards.childCount).map { cards.getChildAt(it) }
                .firstOrNull { title in texts(it) }?.findViewById(R.id.card_7f0a0220)
        }
    }

    private fun confirmNoticeAndSkipSlides(landing: LandingActivity) {
        // Confirms the notice, then taps the subtitle view as soon as it exists.
        noticeDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        waitFor { landing.findViewById<View>(R.id.subtitle) }.performClick()
        // the resume chain has run once its last step, the remote config, shows the toll plan banner
        waitFor { landing.findViewById<View>(R.id.llTimeVaryingTollPlanRoot)?.takeIf { it.visibility == View.VISIBLE } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun landingShowsCardsBannersNoticesImportantNoticeThenTheSlides() {
        val landing = openLanding()
        val cards = landing.findViewById<RecyclerView>(R.id.firstList)
        // Expected on first open: 7 cards, 2 picture banners and 2 notices.
        assertEquals(7, cards.adapter!!.itemCount)
        assertEquals(2, landing.findViewById<RecyclerView>(R.id.lstDataListPicture).adapter!!.itemCount)
        assertEquals(2, landing.findViewById<RecyclerView>(R.id.secondList).adapter!!.itemCount)
        val notice = noticeDialog()
        assertTrue("Important notice" in texts(notice.window!!.decorView))
        // Tapping the first notice row opens a dialog with the tunnel text. It is dismissed before
        // the important notice is confirmed.
        waitFor { landing.findViewById<RecyclerView>(R.id.secondList).getChildAt(0) }.performClick()
        val tunnel = "Tunnel maintenance on 20 Dec, 01:00-05:00. Expect lane closures."
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && tunnel in texts(it.window!!.decorView) } }.dismiss()

        notice.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        // Confirming the important notice leads to the introduction, which has 3 slides.
        waitFor { destination(landing).takeIf { it == R.id.introduction } }
        val slides = waitFor { landing.findViewById<RecyclerView>(R.id.recyclerView_7f0a076f) }
        assertEquals(3, slides.adapter!!.itemCount)
        // One tap on the title per slide, with the looper idled after each so the move completes.
        // After the third tap the page is back on fragmentLanding.
        repeat(3) { landing.findViewById<View>(R.id.title_7f0a09e1).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.fragmentLanding, destination(landing))
        // The notice's version 3 is stored as seen.
        waitFor { LandingConfig.load(app)?.importantNotice?.version_num?.takeIf { it == "3" } } // kept as seen
    }

    @Test
    fun aSeenNoticeIsNotShownAgainAndUnknownCardActionsGiveNoCard() {
        confirmNoticeAndSkipSlides(openLanding())
        // Clears the dialogs recorded during the first visit, so the check below covers only the
        // second one.
        ShadowDialog.reset()
        val again = openLanding()
        // Gives a notice 2 s to appear before asserting that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && texts(it.window!!.decorView).any { t -> t.startsWith("Service upgrade") } })

        val fragment = again.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[com.calrevo.ffts.viewmodel.MainViewModel::class.java]
        // A JSON array of four cards fed straight to LandingInfoManager. Only A (go_to_register)
        // and D (go_to_activate_tag) become cards, in their original order; B and C are dropped.
        val cards = LandingInfoManager(com.calrevo.ffts.model.remote.landing.GetLandingInfoResp(
            """[{"name":"A","action":"go_to_register"},{"name":"B","action":"go_to_online_booking_system"},
               {"name":"C","action":"go_to_unknown"},{"name":"D","action":"go_to_activate_tag"}]""",
            null, null, null, null, null, null)).getCardDataList(viewModel)
        assertEquals(listOf("A", "D"), cards.map { it.strTitle })
    }

    @Test
    fun guestDrawerShowsItsMenuAndTheLanguageSwitchIsKept() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        // After the tap on closeButton the drawer header must read Welcome plus the app name, with
        // 8 rows and English as the language.
        landing.findViewById<View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Welcome, ${app.getString(R.string.app_name)}", landing.findViewById<TextView>(R.id.headerText).text.toString())
        assertEquals(8, landing.findViewById<ListView>(R.id.drawerList).adapter.count)
        assertEquals("English", landing.findViewById<TextView>(R.id.languageText).text.toString())

        // The language row opens a sheet. Picking the row that holds 繁體中文 must store the language
        // code tc and its display name.
        landing.findViewById<View>(R.id.infoLayout_7f0a0357).performClick()
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "繁體中文" in texts(it.window!!.decorView) } }
        val rows = sheet.findViewById<RecyclerView>(R.id.itemList)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "繁體中文" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("tc", LanguageHelper.getLanguage(app))
        assertEquals("繁體中文", LanguageHelper.currentLanguageName(app))
    }

    /** Back, as the system gives it, closes the open drawer and the landing page stays. */
    @Test
    fun backClosesTheOpenDrawer() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        // Opened without animation, as in the account-home back test.
        val drawer = landing.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(GravityCompat.START, false)
        landing.onBackPressedDispatcher.onBackPressed()
        // true.takeIf turns the drawer state into a value waitFor accepts. computeScroll advances
        // the closing slide on each poll.
        waitFor { drawer.computeScroll(); true.takeIf { !drawer.isDrawerOpen(GravityCompat.START) } } // it slides shut, a frame each draw
        assertFalse(landing.isFinishing)
    }

    /** The drawer's terms open the policy page, and its help the FAQ. */
    @Test
    fun policyPageOpensFromTheDrawerOnTheTermsLink() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        val drawer = landing.findViewById<ListView>(R.id.drawerList)
        // getView inflates row 5 afresh. Its first text must be Terms of use, and its
        // continue_button opens the policy page.
        val row = drawer.adapter.getView(5, null, drawer)
        assertEquals("Terms of use", texts(row).first())
        row.findViewById<View>(R.id.continue_button).performClick()
        waitFor { destination(landing).takeIf { it == R.id.policyFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        // The policy WebView is the first child of contentLayout. The shadow records its last URL,
        // which must be the server address plus en/TermsAndConditions/All.
        val page = landing.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(0) as WebView
        assertEquals("${domain}en/TermsAndConditions/All", shadowOf(page).lastLoadedUrl)
        landing.findNavController(R.id.nav_host_fragment).popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the drawer takes no second tap within half a second
        // Row 2 of the drawer must open the FAQ page.
        drawer.adapter.getView(2, null, drawer).findViewById<View>(R.id.continue_button).performClick()
        waitFor { destination(landing).takeIf { it == R.id.faqFragment } }
    }

    @Test
    fun timeVaryingTollPlanOpensItsRemoteConfigPageOnceChecked() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        assertTrue(landing.findViewById<TextView>(R.id.tvTimeVaryingTollPlanMessage).text.startsWith("Time-varying tolls apply"))

        // The detail button must start InAppBrowserActivity with the page URL in EXTRA_URL, hide
        // the banner and store the plan as checked.
        landing.findViewById<View>(R.id.btnTimeVaryingTollPlanDetail).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, page.component?.className)
        assertEquals("https://www.example.org/toll-plan?lang=en", page.getStringExtra("EXTRA_URL"))
        assertEquals(View.GONE, landing.findViewById<View>(R.id.llTimeVaryingTollPlanRoot).visibility)
        waitFor { AccountConfig.load(app)?.takeIf { it.isTimeVaryingPlanChecked() } }

        // Once the plan is checked, the card with the same title opens the same URL.
        cardTitled(landing, "Time-varying toll plans").performClick()
        assertEquals("https://www.example.org/toll-plan?lang=en", shadowOf(app).nextStartedActivity.getStringExtra("EXTRA_URL"))
    }

    /** Logged in, with the toll plan banner checked: the landing page opens the account home once. */
    @Test
    fun aLoggedInUserIsSentToTheAccountHomeOnce() {
        val landing = openLanding()
        // Logs in and saves the toll plan as checked after the landing page is open, before the
        // notice is confirmed.
        HomeSession.logIn(server, "demo01", "Demo@1234")
        AccountConfig.load(app)!!.apply { timeVaryingPlanChecked = true }.saveIntoSharedPref()
        // Drains the intents recorded so far, so that only starts after the notice is confirmed
        // are counted.
        while (shadowOf(app).nextStartedActivity != null) Unit
        noticeDialog().findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        waitFor { landing.findViewById<View>(R.id.subtitle) }.performClick()
        // The landing page must finish. After 2 more seconds every remaining recorded start is
        // drained, and exactly one must be for AccountHomeActivity.
        waitFor { true.takeIf { landing.isFinishing } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(1, started.count { it.component?.className == AccountHomeActivity::class.java.name })
    }

    @Test
    fun onlineBookingCardOpensTheBookingPage() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        cardTitled(landing, "Online booking").performClick()
        waitFor { destination(landing).takeIf { it == R.id.booking_page } }
        shadowOf(Looper.getMainLooper()).idle()
        val page = landing.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(0) as WebView
        // The booking WebView must load the server address plus booking-system with the lang and
        // referrer parameters.
        assertEquals("${domain}booking-system?lang=en&referrer=app", shadowOf(page).lastLoadedUrl)
    }

    /** The application-status card: an empty reference is refused, then the owner's phone digits prove it. */
    @Test
    fun applicationStatusCardShowsATagApplicationsStatus() {
        val landing = openLanding()
        confirmNoticeAndSkipSlides(landing)
        cardTitled(landing, "Application status").performClick()
        waitFor { destination(landing).takeIf { it == R.id.checkVehicleStatus } }
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting with only the phone digits and an empty reference must show
        // vehicle_vin_validate_error on container_c, without navigating.
        landing.findViewById<EditText>(R.id.code_input_b).setText("4321")
        landing.findViewById<View>(R.id.submit_button).performClick()
        assertEquals(landing.getString(R.string.vehicle_vin_validate_error), landing.findViewById<GroupStyleLinearLayout>(R.id.container_c).error)
        // With the reference AP100001 added, the result page must show the status Issued and the
        // expected time in the second field.
        landing.findViewById<EditText>(R.id.input_field).setText("AP100001")
        landing.findViewById<View>(R.id.submit_button).performClick()
        waitFor { destination(landing).takeIf { it == R.id.checkVehicleStatusResult } }
        waitFor { landing.findViewById<TextView>(R.id.id_7f0a0a3a)?.takeIf { it.text.toString() == "Issued" } }
        assertEquals("2026-12-01 09:30", landing.findViewById<TextView>(R.id.id_7f0a0a39).text.toString())
    }

    private fun openTollTagActivation(landing: LandingActivity) {
        confirmNoticeAndSkipSlides(landing)
        cardTitled(landing, "Activate a toll tag").performClick()
        waitFor { destination(landing).takeIf { it == R.id.tollTagActivate } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activation form from the landing page's card, filled in and submitted; the captcha is answered. */
    private fun submitTollTag(landing: LandingActivity, tollTagId: String, code: String) {
        // Opens the form only when it is not already showing, so a second call after a refused
        // submit reuses the same page.
        if (destination(landing) != R.id.tollTagActivate) openTollTagActivation(landing)
        landing.findViewById<EditText>(R.id.inputField_7f0a03f3).setText(tollTagId)
        // The activation code is split after 4 characters: AB12CD34 puts AB12 in emailField and
        // CD34 in passwordField. A code shorter than 4 characters leaves the second field empty.
        landing.findViewById<EditText>(R.id.emailField).setText(code.take(4))
        landing.findViewById<EditText>(R.id.passwordField).setText(code.drop(4))
        landing.findViewById<CompoundButton>(R.id.checkBox_7f0a02dd).isChecked = true
        // The captcha text is captured before the click. A dialog counts only after the server's
        // text has changed, meaning a new captcha was issued for this submit.
        val before = server.lastCaptchaText()
        landing.findViewById<View>(R.id.primaryButton_7f0a029d).performClick()
        val captcha = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && server.lastCaptchaText() != before } }
        waitFor { captcha.findViewById<View>(R.id.clearButton_7f0a054c).takeIf { it.hasOnClickListeners() } } // its image (and capid), then its sound, reach the dialog
        // Answers with the text the server last issued.
        captcha.findViewById<EditText>(R.id.searchInput_7f0a0ad5).setText(server.lastCaptchaText())
        captcha.findViewById<View>(R.id.action_button).performClick()
    }

    /** Password and one contact given, confirmed: the verification page once its code is sent (iwax069a). */
    private fun verificationPage(landing: LandingActivity, tollTagId: String, code: String, contactInput: Int, contact: String, password: String = "Tagpass2026"): View {
        // Runs through the account info page (the password entered twice), the contact page (one
        // field, chosen by its id), the confirm page and the verification page. Returns the scroll
        // view once a text starting with "Ref: " shows.
        submitTollTag(landing, tollTagId, code)
        waitFor { destination(landing).takeIf { it == R.id.tagAccountInfoFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        landing.findViewById<EditText>(R.id.id_7f0a0acf).setText(password)
        landing.findViewById<EditText>(R.id.editTextTwo).setText(password)
        landing.findViewById<View>(R.id.primaryButton_7f0a029d).performClick()
        waitFor { destination(landing).takeIf { it == R.id.tollTagActiveContactInformationFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        landing.findViewById<EditText>(contactInput).setText(contact)
        landing.findViewById<View>(R.id.confirm_button).performClick()
        waitFor { destination(landing).takeIf { it == R.id.tollTagActiveConfirmInformationFragment } }
        shadowOf(Looper.getMainLooper()).idle()
        landing.findViewById<View>(R.id.primaryButton_7f0a029d).performClick()
        waitFor { destination(landing).takeIf { it == R.id.tollTagActiveVerificationFragment } }
        return waitFor { landing.findViewById<View>(R.id.scrollView)?.takeIf { v -> texts(v).any { it.startsWith("Ref: ") } } }
    }

    /**
     * Puts one character in each EditText child of the row: 123456 fills boxes 0 to 5. A code
     * longer than the row's child count fails on the cast of a null child.
     */
    private fun View.typeCode(row: Int, code: String) =
        code.forEachIndexed { i, digit -> (findViewById<ViewGroup>(row).getChildAt(i) as EditText).setText(digit.toString()) }

    /** The activate-toll-tag card: tag and code (iwax013), captcha, password, a mobile number, its code (iwax069a, sent again by iwax070a, iwax071a), the account opened (iwax014a), which then logs in. */
    @Test
    fun activateTollTagCardOpensAPayPerUseAccount() {
        val landing = openLanding()
        val verify = verificationPage(landing, "1234567", "AB12CD34", R.id.input_b, "91112222")
        // The mobile number shows with the +852 prefix.
        assertTrue("+852 91112222" in texts(verify))
        // asked for again once the stand-in's wait is over: the hint gives the new code's validity, not the wait
        server.endResendWaits()
        val resend = verify.findViewById<TextView>(R.id.mobileResendText)
        (resend.text as Spanned).getSpans(0, resend.text.length, ClickableSpan::class.java).first().onClick(resend)
        // The resend text gains a "(" once the new code has been sent.
        waitFor { resend.text.takeIf { "(" in it } }
        assertEquals("A code was sent. It is valid for 5 minutes.", verify.findViewById<TextView>(R.id.hintText).text.toString())
        // Types the code the server last issued into the mobile code boxes.
        verify.typeCode(R.id.mobileCodeRow, server.lastOtp())
        waitFor { "The code is correct.".takeIf { it in texts(verify) } }
        landing.findViewById<View>(R.id.primaryButton).performClick()
        waitFor { destination(landing).takeIf { it == R.id.fragmentTTAResult } }
        shadowOf(Looper.getMainLooper()).idle()
        // The result page must show the vehicle type Private Car. The account number it shows is
        // then used with the chosen password to log in, and logIn throws if that fails.
        assertEquals("Private Car", landing.findViewById<TextView>(R.id.footerView_7f0a0af2).text.toString())
        val accountNumber = landing.findViewById<TextView>(R.id.detailView).text.toString()
        HomeSession.logIn(server, accountNumber, "Tagpass2026")
    }

    /** Empty fields are refused on the form, a wrong activation code by the stand-in, and a wrong code keeps the verification page. */
    @Test
    fun emptyFieldsWrongActivationCodeAndWrongOtpAreRefused() {
        val landing = openLanding()
        openTollTagActivation(landing)
        // Submitting the empty form must flag both the tag ID and the activation code.
        landing.findViewById<View>(R.id.primaryButton_7f0a029d).performClick()
        assertEquals("Please enter the toll tag ID.", landing.findViewById<GroupStyleLinearLayout>(R.id.groupLayout_7f0a072d).error)
        assertEquals("Please enter the activation code.", landing.findViewById<TextView>(R.id.errorText_7f0a0ab9).text.toString())

        // EF56AAAA is refused in a dialog and the form stays. After the dialog is dismissed,
        // submitTollTag reuses the form because the destination is still tollTagActivate.
        submitTollTag(landing, "7654321", "EF56AAAA")
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "The toll tag ID or the activation code is incorrect." in texts(it.window!!.decorView) } }
        assertEquals(R.id.tollTagActivate, destination(landing))

        ShadowDialog.getLatestDialog().dismiss()
        // a password with a symbol meets the password rules, though not an account name's
        val verify = verificationPage(landing, "7654321", "EF56GH78", R.id.input_a, "kit@example.org", "Tag@pass2026")
        // Types a code that cannot match the one issued: 111111 when the real code is 000000,
        // otherwise 000000.
        verify.typeCode(R.id.emailCodeRow, if (server.lastOtp() == "000000") "111111" else "000000")
        waitFor { "The code is not correct.".takeIf { it in texts(verify) } }
        // After the wrong code, submitButton stays visible and the page is still the verification
        // page.
        assertEquals(View.VISIBLE, landing.findViewById<View>(R.id.submitButton).visibility)
        assertEquals(R.id.tollTagActiveVerificationFragment, destination(landing))
    }
}
