/*
 * Walks the vehicle tag application in AccountHomeActivity as demo01, from the dashboard shortcut
 * through the registration mark, the owner's check, the one-time password, the document upload and
 * the payment. It also covers the refusals at each step. The helpers build on one another in
 * order: applyForATag, ownerPage, verificationPage, uploadPage and paymentPage, each ending by
 * waiting for a view the next step needs. Every test shares one BackendServer; its lastOtp gives
 * the code it last issued, and PaymentHandlers.complete settles a billing number on it. Progress
 * is read through ApplyVehicleTagVariable's application result code and the billing numbers built
 * from it.
 */
package com.calrevo.ffts.ui.applyvehicletag

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.accounthome.HomeSession.tap
import com.calrevo.ffts.ui.main.accounthome.HomeSession.views
import com.calrevo.ffts.ui.main.accounthome.HomeSession.withText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mukesh.OtpView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import backend.PaymentHandlers
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

/** (32-34) Apply for a vehicle tag, replace and associate a tag, from the dashboard's shortcut, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApplyTagJobsTest {
    /**
     * One server for the whole class, so its state and lastOtp carry across tests; tests that
     * check that no code was sent compare lastOtp before and after rather than against a fixed
     * value.
     */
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
     * Set by applyForATag; the QR code test replaces it with a second activity after finishing the
     * first.
     */
    private lateinit var home: AccountHomeActivity

    /** Logs in as demo01 and opens the tag application from the dashboard's shortcut, through the waiting room. */
    private fun applyForATag(): View {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val root = home.window.decorView
        // The shortcut can appear after setup, so the test polls for its text before tapping it.
        HomeSession.idleUntil(15) { withText(root, "Apply for a vehicle tag") != null }
        tap(root, "Apply for a vehicle tag")
        // layoutContent being shown marks that the application's start page has loaded.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.layoutContent)?.isShown == true }
        return root
    }

    /** From the start page to the owner's page with the given registration mark. */
    private fun ownerPage(vrm: String): View {
        val root = applyForATag()
        tap(root, "Next")
        // tilVRM being shown marks the registration mark page.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.tilVRM)?.isShown == true }
        root.findViewById<TextInputEditText>(R.id.tvVRM).setText(vrm)
        tap(root, "Next")
        // input_field being shown marks the owner's page, where the name goes.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.input_field)?.isShown == true }
        return root
    }

    /** Waits for a shown dialog with the text. */
    private fun dialogShows(text: String) = HomeSession.idleUntil(15) {
        ShadowDialog.getShownDialogs().any { d -> d.isShowing && views(d.window!!.decorView).any { it is TextView && it.text.toString() == text } }
    }

    /**
     * Used, in this order, as the six boxes of the one-time password; typeCode puts the i-th
     * character into the i-th box, so a code longer than six characters throws.
     */
    private val emailBoxes = intArrayOf(R.id.name_edit, R.id.email_edit, R.id.phone_edit, R.id.address_edit, R.id.city_edit, R.id.zip_edit)

    /** The owner of EF2468 proved by the 2nd to 6th characters of the e-mail address, up to the one-time password. */
    private fun verificationPage(): View {
        val root = ownerPage("EF2468")
        root.findViewById<TextInputEditText>(R.id.input_field)!!.setText("Wong Ka Ho")
        // Five characters in code_input_a, matching the 2nd to 6th characters of the owner's
        // e-mail address.
        root.findViewById<OtpView>(R.id.code_input_a)!!.setText("ong.k")
        tap(root, "Next")
        // nextButton being shown marks the one-time password page.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.nextButton)?.isShown == true }
        return root
    }

    private fun typeCode(root: View, code: String) {
        code.forEachIndexed { i, ch -> root.findViewById<EditText>(emailBoxes[i])!!.setText(ch.toString()) }
    }

    @Test
    fun applyForATagVerifiesTheOwnersContactAndFilesTheApplication() {
        val root = verificationPage()
        // lastOtp is read after the owner's page has sent the code, so it is this application's
        // code.
        typeCode(root, server.lastOtp())
        HomeSession.idleUntil(15) { withText(root, "Verified") != null }
        tap(root, "Next")
        // An application result code that starts with "AP" marks the application as filed.
        HomeSession.idleUntil(15) { ApplyVehicleTagVariable.load(root.context)?.getApplicationResultCode()?.startsWith("AP") == true }
    }

    /** Through the one-time password to the vehicle registration document's page. */
    private fun uploadPage(): View {
        val root = verificationPage()
        typeCode(root, server.lastOtp())
        HomeSession.idleUntil(15) { withText(root, "Verified") != null }
        tap(root, "Next")
        // The overlay being shown marks the document page with no photo added yet.
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.overlay)?.isShown == true }
        return root
    }

    /** Picks a photo from the gallery as the user does: the upload area, "Choose from library", a JPEG. */
    private fun pickFromGallery(root: View) {
        val activity = home
        // The permission is granted up front, so choosing from the library is not stopped by a
        // permission request.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        tap(root, "Tap to take or choose a photo of the vehicle registration document")
        // Re-read on each call, because the latest dialog changes as sheets open and close; it
        // gives null while no dialog is showing.
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        HomeSession.idleUntil { sheet()?.let { withText(it, "Choose from library") } != null }
        tap(sheet()!!, "Choose from library")
        // The gallery request is captured and answered by the test itself rather than by another
        // app.
        HomeSession.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult!!
        val photo = java.io.File(activity.cacheDir, "vrd.jpg")
        // Writes a real 64 by 48 JPEG into the cache, so the file Uri returned below points at
        // readable image data.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers RESULT_OK with the photo's Uri to the activity, as the gallery would for the
        // captured request.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** From the gallery upload through the checkout to the application's order in the in-app browser. */
    private fun paymentPage(): Pair<View, android.webkit.WebView> {
        val root = uploadPage()
        pickFromGallery(root)
        // A drawable on the avatar means the picked photo has been loaded into the page.
        HomeSession.idleUntil(15) { root.findViewById<android.widget.ImageView>(R.id.avatar)?.drawable != null }
        tap(root, "Upload")
        HomeSession.idleUntil(15) { root.findViewById<TextView>(R.id.vrm)?.text?.toString() == "EF2468" }
        // The view with id email shows the owner's name that was entered on the owner's page.
        assertEquals("Wong Ka Ho", root.findViewById<TextView>(R.id.email).text.toString())
        tap(root, "Confirm")
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        HomeSession.idleUntil { sheet()?.let { withText(it, "Pay now") } != null }
        tap(sheet()!!, "Pay now")
        HomeSession.idleUntil(15) { withText(root, "Proceed to payment") != null }
        assertEquals("EF2468", root.findViewById<TextView>(R.id.labelFive_7f0a0a4b).text.toString())
        assertEquals(true, root.findViewById<TextView>(R.id.footerText_7f0a0a55).text.contains("130.00"))
        tap(root, "Proceed to payment")
        // Two children in the list means both payment methods, card and FPS, have been bound.
        HomeSession.idleUntil(15) { root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        // the card method, "Pay now": the page of the application's order opens in the in-app browser
        root.findViewById<View>(R.id.material_card_view).performClick()
        root.findViewById<View>(R.id.confirmButton).performClick()
        // Finds the first shown WebView anywhere under root, on each call.
        val web = { views(root).filterIsInstance<android.webkit.WebView>().firstOrNull { it.isShown } }
        HomeSession.idleUntil(15) { web() != null }
        // The order's billing number is "T", then the application result code, then "-"; a result
        // code R gives a billing number that starts with "TR-".
        assertEquals(true, Uri.parse(shadowOf(web()!!).lastLoadedUrl).getQueryParameter("billing_no")!!.startsWith("T" + ApplyVehicleTagVariable.load(root.context)?.getApplicationResultCode() + "-"))
        return root to web()!!
    }

    @Test
    fun theDocumentFromTheGalleryIsUploadedAndTheTagIsPaidForUpToTheReceiptAndTheResult() {
        val (root, web) = paymentPage()
        // The result code is read before payment, so the receipt can be checked against it.
        val refNo = ApplyVehicleTagVariable.load(root.context)!!.getApplicationResultCode()!!
        // the user pays on the stand-in's page, which sends the browser on to the app's link: the receipt reads the result
        @Suppress("DEPRECATION") web.webViewClient.shouldOverrideUrlLoading(web, PaymentHandlers.complete(server, Uri.parse(shadowOf(web).lastLoadedUrl).getQueryParameter("billing_no")!!))
        // The result is on screen once label1 is shown and includedRow is hidden; the limit is 30
        // because the payment result is read from the server first.
        HomeSession.idleUntil(30) { root.findViewById<TextView>(R.id.label1)?.isShown == true && root.findViewById<View>(R.id.includedRow)?.isShown == false }
        assertEquals(refNo, root.findViewById<TextView>(R.id.label1).text.toString())
        assertEquals("HK$ 130.00", root.findViewById<TextView>(R.id.label4).text.toString())
        tap(root, "Download receipt")
        // Downloading the receipt starts an activity for a PDF; its intent type is the only check.
        HomeSession.idleUntil(15) { shadowOf(home).peekNextStartedActivity()?.type == "application/pdf" }
        tap(root, "Send the receipt to this e-mail address")
        // The first tap, with the address box still empty, sets the group's error instead of
        // sending.
        HomeSession.idleUntil { root.findViewById<com.calrevo.ffts.ui.customview.GroupStyleLinearLayout>(R.id.groupStyle).error == "Please enter your email address." }
        root.findViewById<EditText>(R.id.input).setText("wong.ka.ho@example.com")
        HomeSession.idleUntil { root.findViewById<View>(R.id.row4).isClickable } // the row takes a tap every 5 seconds
        tap(root, "Send the receipt to this e-mail address")
        HomeSession.idleUntil(15) { ShadowToast.getTextOfLatestToast() == "Receipt sent" }
        tap(root, "Next")
        HomeSession.idleUntil(15) { withText(root, "Application sent") != null }
        // The final page repeats the registration mark and the application's reference number.
        assertEquals("EF2468", root.findViewById<TextView>(R.id.labelFive_7f0a0a4b).text.toString())
        assertEquals(refNo, root.findViewById<TextView>(R.id.valueOne_7f0a0a07).text.toString())
    }

    @Test
    fun aTagPaidByQrCodeIsCheckedFromMyVehiclesReplaceTagUpToTheReceipt() {
        // Follows the same path as paymentPage up to the payment methods, but picks the second
        // method, FPS.
        val root = uploadPage()
        pickFromGallery(root)
        HomeSession.idleUntil(15) { root.findViewById<android.widget.ImageView>(R.id.avatar)?.drawable != null }
        tap(root, "Upload")
        HomeSession.idleUntil(15) { withText(root, "Confirm") != null }
        tap(root, "Confirm")
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        HomeSession.idleUntil { sheet()?.let { withText(it, "Pay now") } != null }
        tap(sheet()!!, "Pay now")
        HomeSession.idleUntil(15) { withText(root, "Proceed to payment") != null }
        tap(root, "Proceed to payment")
        val methods = { root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        HomeSession.idleUntil(15) { methods()?.childCount == 2 }
        // FPS: the order's QR code and its payment reference
        views(methods().getChildAt(1)).first { it.hasOnClickListeners() }.performClick()
        root.findViewById<View>(R.id.confirmButton).performClick()
        HomeSession.idleUntil(15) { withText(root, "Pay by FPS") != null }
        // The FPS page shows the billing number, which is kept so the payment can be completed
        // later on the server.
        val billingNo = root.findViewById<TextView>(R.id.dateText_7f0a0a91).text.toString()
        assertEquals(true, billingNo.startsWith("T" + ApplyVehicleTagVariable.load(root.context)!!.getApplicationResultCode()))
        // The home activity is finished with the order still unpaid; a new one is built below to
        // reach the same order from My vehicles.
        home.finish()
        // later, from my vehicles: a vehicle's Replace tag waits for the tag's payment, which the banking app completes
        home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        val again = home.window.decorView
        HomeSession.idleUntil(15) { withText(again, "My vehicles") != null }
        tap(again, "My vehicles")
        HomeSession.idleUntil(15) { views(again).any { it.id == R.id.id_7f0a020a && it.isShown } }
        // Opens the first shown vehicle entry's actions sheet.
        views(again).first { it.id == R.id.id_7f0a020a && it.isShown }.performClick()
        HomeSession.idleUntil { sheet()?.let { withText(it, "Replace tag") } != null }
        tap(sheet()!!, "Replace tag")
        HomeSession.idleUntil { sheet()?.let { withText(it, "Change tag") } != null }
        // The confirm button is found by the app's own string resource, not a fixed text.
        tap(sheet()!!, root.context.getString(R.string.lbl_confirm))
        HomeSession.idleUntil(15) { withText(again, "Processing your payment...") != null }
        // The payment is completed on the server only after the screen shows it is waiting, so the
        // page has to pick up the payment while it waits.
        PaymentHandlers.complete(server, billingNo)
        HomeSession.idleUntil(30) { again.findViewById<TextView>(R.id.label1)?.isShown == true && again.findViewById<View>(R.id.includedRow)?.isShown == false }
        // The result page in the new activity shows the same application result code as before.
        assertEquals(ApplyVehicleTagVariable.load(root.context)!!.getApplicationResultCode(), again.findViewById<TextView>(R.id.label1).text.toString())
    }

    @Test
    fun leavingThePaymentPageUnpaidReachesTheFailurePage() {
        val (root, _) = paymentPage()
        tap(root, "Quit")
        dialogShows("Alert")
        // The last showing dialog is the Alert; confirming it leaves the payment page without
        // paying.
        tap(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, root.context.getString(R.string.lbl_confirm))
        HomeSession.idleUntil(15) { withText(root, "We could not complete your application. The payment for the tag did not go through. You can pay for the application again later.") != null }
    }

    @Test
    fun noDocumentPickedIsNotUploaded() {
        val root = uploadPage()
        tap(root, "Upload")
        // Tapping Upload with no photo opens a dialog instead of uploading.
        dialogShows("Please add a photo of the vehicle registration document.")
        // The overlay is still shown, so the page is still the document page with no photo.
        assertEquals(true, root.findViewById<View>(R.id.overlay).isShown)
    }

    @Test
    fun aWrongOneTimePasswordLeavesTheApplicationUnfiled() {
        val root = verificationPage()
        // The wrong code always differs from the issued one: if the issued code is 000000, 111111
        // is typed instead.
        val wrong = if (server.lastOtp() == "000000") "111111" else "000000"
        typeCode(root, wrong)
        HomeSession.idleUntil(15) { withText(root, "Incorrect code. Please try again.") != null }
        tap(root, "Next")
        // Tapping Next with the wrong code opens a dialog rather than filing the application.
        HomeSession.idleUntil(5) { ShadowDialog.getShownDialogs().any { it.isShowing } }
        // orEmpty makes a missing config or a missing code count as unfiled, the same as an empty
        // code.
        assertEquals("", ApplyVehicleTagVariable.load(root.context)?.getApplicationResultCode().orEmpty())
    }

    @Test
    fun applyForATagRefusesARegistrationMarkThatAlreadyHasATag() {
        // AB1234 already has a tag, so the owner's page must refuse it.
        val root = ownerPage("AB1234")
        // Recorded so the test can show that no new code was issued for the refused vehicle.
        val otpBefore = server.lastOtp()
        root.findViewById<TextInputEditText>(R.id.input_field).setText("Chan Tai Man")
        root.findViewById<OtpView>(R.id.code_input_a).setText("emo01")
        tap(root, "Next")
        dialogShows("The vehicle AB1234 already has a tag.")
        assertEquals(otpBefore, server.lastOtp())
    }

    @Test
    fun aTagApplicationNeedsTheRegistrationMark() {
        val root = applyForATag()
        tap(root, "Next")
        HomeSession.idleUntil(15) { root.findViewById<View>(R.id.tilVRM)?.isShown == true }
        tap(root, "Next")
        // With the mark left empty, Next sets an error on tilVRM instead of moving on.
        HomeSession.idleUntil { root.findViewById<TextInputLayout>(R.id.tilVRM).error != null }
        assertEquals("Please enter the vehicle registration mark.", root.findViewById<TextInputLayout>(R.id.tilVRM).error.toString())
    }

    @Test
    fun anEmptyOwnersNameSendsNoCode() {
        val root = ownerPage("EF2468")
        val otpBefore = server.lastOtp()
        root.findViewById<OtpView>(R.id.code_input_a).setText("ong.k")
        tap(root, "Next")
        // container_c is the group whose error reports the empty owner's name.
        val owner = root.findViewById<com.calrevo.ffts.ui.customview.GroupStyleLinearLayout>(R.id.container_c)
        HomeSession.idleUntil { owner.error != null }
        assertEquals("Please fill in this field.", owner.error.toString())
        // An unchanged lastOtp shows that no code was sent.
        assertEquals(otpBefore, server.lastOtp())
    }
}
