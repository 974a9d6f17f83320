/*
 * Drives a logged-in user's account home under Robolectric, from the dashboard's vehicle-tag
 * shortcut to the page that chooses which account an application's tag is linked to, with a
 * BackendServer started once for the class on a local port. chooseAccount does the shared part: it
 * logs in, builds the home, opens the application page, stores the application reference and
 * navigates straight to the choice page. Each test then checks a radio option and follows one
 * route: sign-up for a new account, linking to the current account, logging in to another account,
 * or sending that account a confirmation link.
 */
package com.calrevo.ffts.ui.applyvehicletag

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.associatedtagwithfft.currentaccount.AssociateTagCurrentSuccessFragment
import com.calrevo.ffts.ui.associatedtagwithfft.existingaccount.AssociateTagExistingFinishFragment
import com.calrevo.ffts.ui.associatedtagwithfft.existingaccount.AssociateTagExistingLoginFragment
import com.calrevo.ffts.ui.customview.GroupStyleLinearLayout
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.signup.accounttype.AccountTypeFragment
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.HomeSession.tap
import com.calrevo.ffts.ui.main.accounthome.HomeSession.views
import com.calrevo.ffts.ui.main.accounthome.HomeSession.withText
import com.google.android.material.textfield.TextInputEditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Link the tag of an application to an account, from the application's result, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AssociateTagJobTest {
    companion object {
        /**
         * One server serves every test in the class, so a tag linked in one test stays linked for
         * later ones. Each test therefore passes its own application reference. AP100003 is used
         * twice, but the sign-up test links nothing.
         */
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
     * chooseAccount assigns this, and shown() reads it. Calling shown() in a test before
     * chooseAccount throws UninitializedPropertyAccessException.
     */
    private lateinit var home: AccountHomeActivity

    /**
     * Returns the current destination fragment of the home's nav host, or null when there is none.
     * Tests compare it with a fragment class to confirm which page is showing.
     */
    private fun shown(): Fragment? = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Logs in as demo01, opens the tag application from the dashboard's shortcut and goes on from its result
     * (the application [refNo], issued) to the choice of account, as the result page's next action does.
     */
    private fun chooseAccount(refNo: String): View {
        // Logging in comes before the activity is built, so the home screen is created with the
        // session already in place.
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val root = home.window.decorView
        // The shortcut label appears only after the dashboard loads, so the wait makes sure the
        // tap has a view to hit.
        HomeSession.idleUntil(15) { withText(root, "Apply for a vehicle tag") != null }
        tap(root, "Apply for a vehicle tag")
        // layoutContent being shown marks the application page as open. The navigation below
        // starts from the fragment it belongs to.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.layoutContent)?.isShown == true }
        // Stores the application result code that the following pages work from. Each test passes
        // a different reference, so the server answers according to that application's seeded
        // state.
        ApplyVehicleTagVariable(applicationResultCode = refNo).persist()
        // Skips the result page's own button and fires its action directly. shown()!! throws if no
        // destination fragment is present yet.
        NavHostFragment.findNavController(shown()!!).navigate(R.id.action_ApplyVehicleTagResultFragment_to_SuggestVttDemoPoster1Fragment)
        // The radio group being shown is the sign that the choice page is ready for choose() and
        // the Continue tap.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.radio_group)?.isShown == true }
        return root
    }

    /**
     * The page shows the new-account option only (the code hides the others); the test checks the hidden one
     * in the page's radio group, as its Continue reads it.
     */
    private fun choose(root: View, option: Int) = root.findViewById<RadioGroup>(R.id.radio_group).check(option)

    /**
     * Matches the whole text exactly, not a part of it, in any dialog still showing. d.window!!
     * throws if a shown dialog has no window.
     */
    private fun dialogShows(text: String) = HomeSession.idleUntil(15) {
        ShadowDialog.getShownDialogs().any { d -> d.isShowing && views(d.window!!.decorView).any { it is TextView && it.text.toString() == text } }
    }

    /** Closes the dialogs and lets the tapped button take taps again (a second after a tap). */
    private fun closeDialogs() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // 1100 ms is just over the one-second gap, advancing the main looper's clock rather than
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun theNewAccountChoiceOpensSignUpFromTheAccountHome() {
        // No option is checked here, so Continue acts on the group's initial selection. The wait
        // expects that selection to open sign-up.
        val root = chooseAccount("AP100003")
        tap(root, "Continue")
        // Sign-up opens inside the account home's own nav host, because shown() looks only there.
        HomeSession.idleUntil(15) { shown() is AccountTypeFragment && withText(root, "Personal account") != null }
    }

    @Test
    fun theTagIsLinkedToTheCurrentAccount() {
        val root = chooseAccount("AP100001")
        // RadioGroup.check ignores visibility, so the hidden button becomes the group's checked id
        // that Continue reads.
        choose(root, R.id.radio_button_0)
        tap(root, "Continue")
        HomeSession.idleUntil(15) { withText(root, "The tag will be linked to account 10000001") != null }
        tap(root, "Link the tag")
        // The success page has to be the current destination and its toolbar has to show account
        // 10000001. The second condition makes sure the page has bound its data.
        HomeSession.idleUntil(15) { shown() is AssociateTagCurrentSuccessFragment && root.findViewById<TextView>(R.id.toolbar_row_c)?.text?.toString() == "10000001" }
        HomeSession.idleUntil(15) { withText(root, "Manage auto-pay") != null }

        // Going back up returns to the confirmation page, so the same application can be linked a
        // second time.
        NavHostFragment.findNavController(shown()!!).navigateUp()
        HomeSession.idleUntil(15) { withText(root, "Link the tag") != null }
        // Without the delay, the second tap on "Link the tag" could land too soon after the first
        // and be ignored.
        closeDialogs()
        tap(root, "Link the tag")
        // The server now holds AP100001 as linked, so the repeated request is refused with its
        // message.
        dialogShows("The tag of application AP100001 is already linked to an account.")
    }

    @Test
    fun theTagIsLinkedToAnExistingAccountByLoggingInToIt() {
        val root = chooseAccount("AP100002")
        // radio_button_4 leads to the existing-account pages that this test and the last one
        // check.
        choose(root, R.id.radio_button_4)
        tap(root, "Continue")
        HomeSession.idleUntil(15) { withText(root, "Log in to the account") != null }
        tap(root, "Log in to the account")
        HomeSession.idleUntil(15) { shown() is AssociateTagExistingLoginFragment && root.findViewById<View>(R.id.name_input)?.isShown == true }

        tap(root, "Log in and link")
        // The required-field error is asserted straight after the tap with no wait, so the form
        // sets it synchronously, before any server call.
        assertEquals("This field is required", root.findViewById<GroupStyleLinearLayout>(R.id.group_layout).error)
        closeDialogs()
        // In this form, name_input takes the username and email_input takes the password.
        root.findViewById<TextInputEditText>(R.id.name_input).setText("close01")
        root.findViewById<TextInputEditText>(R.id.email_input).setText("Wrong@1234")
        tap(root, "Log in and link")
        dialogShows("Incorrect username or password.")
        closeDialogs()

        root.findViewById<TextInputEditText>(R.id.email_input).setText("Close@12345")
        tap(root, "Log in and link")
        // Only the correct password, Close@12345, reaches the finish page.
        HomeSession.idleUntil(15) { shown() is AssociateTagExistingFinishFragment }
        assertTrue(root.findViewById<TextView>(R.id.toollid).text.contains("10000002"))
        assertTrue(root.findViewById<TextView>(R.id.toollid).text.contains("AP100002"))
    }

    @Test
    fun aConfirmationLinkIsSentToTheExistingAccountsContact() {
        val root = chooseAccount("AP100003")
        choose(root, R.id.radio_button_4)
        tap(root, "Continue")
        HomeSession.idleUntil(15) { withText(root, "Send a confirmation link instead") != null }
        tap(root, "Send a confirmation link instead")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.nameInput_7f0a03dd)?.isShown == true }

        tap(root, "Send confirmation link")
        // This message ends with a full stop, unlike "This field is required" on the login form,
        // so the two forms use different strings.
        assertEquals("This field is required.", root.findViewById<GroupStyleLinearLayout>(R.id.firstGroup_7f0a0644).error)
        closeDialogs()
        // Account 10000002 with demo01's contact gives the mismatch. Replacing the contact with
        // close01's below is what lets the request through.
        root.findViewById<TextInputEditText>(R.id.nameInput_7f0a03dd).setText("10000002")
        root.findViewById<TextInputEditText>(R.id.emailInput).setText("demo01@example.org")
        tap(root, "Send confirmation link")
        dialogShows("The account number and the contact do not match.")
        closeDialogs()

        root.findViewById<TextInputEditText>(R.id.emailInput).setText("close01@example.org")
        tap(root, "Send confirmation link")
        HomeSession.idleUntil(15) { shown() is AssociateTagExistingFinishFragment && withText(root, "Link request sent") != null }
    }
}
