package com.calrevo.ffts.ui.payment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentHandlers
import com.calrevo.ffts.R
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.ui.main.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment callback: a payment page that the app left for sends the user back through the app link, which
 * opens the splash; the stored callback type (a transaction payment) routes it on to the payment result.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCallbackJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = PayScreens.start()
        @JvmStatic @AfterClass fun stop() = PayScreens.server.stop()
    }

    private fun splash(link: String) = Robolectric.buildActivity(SplashScreenActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)).setup().get()

    @Test
    fun theCallbackLinkOpensThePaymentResultAndAnErrorCodeGoesHome() {
        // Pay every outstanding toll by card: the order's page opens, and the user pays there.
        val home = PayScreens.home() as FragmentActivity
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(R.id.toPayAllToll)
        PayScreens.waitFor(home, "Number of tolls") // the pay-all page, not the dashboard's own total
        PayScreens.waitFor(home, "HK$ 90.00")
        PayScreens.tap(home, "Pay all")
        HomeSession.idleUntil(15) { (home.findViewById<RecyclerView>(R.id.recyclerView_7f0a076e)?.adapter?.itemCount ?: 0) > 0 }
        home.findViewById<View>(R.id.actionButton_7f0a022c).performClick()
        val web = { (home.findViewById<FrameLayout>(R.id.frameContainer)?.getChildAt(0) as? WebView) }
        HomeSession.idleUntil(15) { web() != null && shadowOf(web()).lastLoadedUrl != null }
        val link = PaymentHandlers.complete(PayScreens.server, Uri.parse(shadowOf(web()).lastLoadedUrl).getQueryParameter("billing_no")!!)
        // A link with an error code goes to the account home without a result.
        val failed = splash("$link&error_code=E01")
        HomeSession.idleUntil(15) { shadowOf(failed).nextStartedActivity?.component?.className == AccountHomeActivity::class.java.name }
        assertFalse("Payment successful" in PayScreens.texts(failed))
        // The link itself: the splash shows the result (iwax130).
        PayScreens.waitFor(splash(link), "Payment successful")
    }
}
