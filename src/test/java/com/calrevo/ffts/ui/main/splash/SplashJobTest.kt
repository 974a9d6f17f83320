/*
 * Robolectric tests drive the app's launch path against a BackendServer that starts once on a free
 * local port and is shut down after the class. Before any activity reads the `ffts.api.domain`
 * property, the companion installs DeviceKeyStore and points that property at the server. Each
 * launch test builds the launcher activity and then polls Robolectric's started-activity queue
 * while advancing the main looper, which gives the backend calls time to finish. The tests check
 * the preferences stored after launch, the forced-update screen, an app-link hand-off to login and
 * the root-log upload. The last two tests check VersionControlManager's comparison directly.
 */
package com.calrevo.ffts.ui.main.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.model.local.user.RSAPublicKey
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.SplashScreenActivity
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.calrevo.ffts.viewmodel.MainViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import version.VersionControlManager
import java.time.Duration

/** Job 1, the splash: from the launcher against the stand-in, on to the landing page; its version check and app links. */
@RunWith(RobolectricTestRunner::class)
class SplashJobTest {
    companion object {
        /**
         * One server serves every test in the class, so a policy one test changes stays in force
         * for the others unless that test restores it.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            DeviceKeyStore.install()
            // `start(0)` lets the server pick a free port and returns it, and the returned port is
            // used to build the base URL.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher with [intent] and waits (up to 10 s) until it opens the next activity. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Pair<Activity, Intent?> {
        // The activity class is resolved from the intent's component, so the same helper launches
        // the launcher or a link aimed at a chosen activity; `setup()` takes it through create,
        // start and resume.
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // This checks once before waiting, in case the splash opened the next activity during
        // setup.
        var next = shadowOf(app).nextStartedActivity
        // There are at most 100 rounds, each idling 100 ms of looper time and sleeping 100 ms.
        // `next` stays null if nothing starts, so the callers' assertions then fail on a null
        // component.
        for (step in 1..100) {
            if (next != null) break
            // `idleFor` runs main-looper tasks due within the window, including delayed ones. The
            // real sleep lets work on other threads, such as HTTP calls, progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            next = shadowOf(app).nextStartedActivity
        }
        // The splash itself is returned too, so tests can check that it finished or reach its view
        // model.
        return splash to next
    }

    @Test
    fun launcherFetchesKeyTokenAndVersionThenOpensLanding() {
        val (_, next) = launch()
        assertEquals(LandingActivity::class.java.name, next?.component?.className)
        assertNotNull(RSAPublicKey.getRSAPublicKeyPreference()) // iwag002
        assertNotNull(APIAccessTokenData.load(app)) // iwag001
        assertEquals("market://details?id=com.calrevo.ffts", LandingConfig.load(app)?.serviceForceUpdate?.app_store_url) // awax341
        // Written as `!= true`, so a missing config or a null flag passes as well as false.
        assertTrue(LandingConfig.load(app)?.forceUpdate != true)
    }

    @Test
    fun forcedUpdateStopsAtTheNewVersionScreenWhichOpensTheStore() {
        // Per `versionsCompareNumberByNumber`, 1.0.45 counts as newer than the installed version,
        // so the launch should stop at the update page. The `finally` restores the policy that the
        // other tests expect.
        server.setVersionPolicy("1.0.45", "1.0.45")
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val (_, next) = launch()
            // Robolectric only records the started intent, so the landing activity is built here
            // from that intent.
            val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
            val nav = landing.findNavController(R.id.nav_host_fragment)
            // This polls up to 50 rounds until navigation reaches the `playStore` destination.
            for (step in 1..50) {
                if (nav.currentDestination?.id == R.id.playStore) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            assertEquals(R.id.playStore, nav.currentDestination?.id)
            // The button should both start the store intent and finish the landing activity, which
            // the next two asserts check.
            landing.findViewById<View>(R.id.button).performClick()
            assertEquals("market://details?id=com.calrevo.ffts", shadowOf(app).nextStartedActivity?.dataString)
            assertTrue(landing.isFinishing)
        } finally {
            server.setVersionPolicy("1.0.40", "1.0.44")
        }
    }

    @Test
    fun digitalIdLinkWithCodeAndStateOpensLogin() {
        // The link is built from a host plus the callback path string resource, with code and
        // state query parameters. `setClass` aims it straight at the splash activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ffts.example.org" + app.getString(R.string.i_am_smart_linkUp_call_back) + "?code=c1&state=s1"))
            .setClass(app, SplashScreenActivity::class.java)
        val (splash, next) = launch(link)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals("c1", next?.getStringExtra("code"))
        assertEquals("s1", next?.getStringExtra("state"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rootLogReachesTheBackend() {
        val (splash, _) = launch()
        // The view model is taken from the splash activity's scope, and `setRootLog` is expected
        // to post a log entry to the server.
        ViewModelProvider(splash as SplashScreenActivity)[MainViewModel::class.java].setRootLog()
        // This waits in real time only, up to 50 × 100 ms, and does not idle the looper.
        for (step in 1..50) {
            if (server.appLogs().isNotEmpty()) break
            Thread.sleep(100)
        }
        // `single()` fails if no entry or more than one entry reached the server.
        val entry = server.appLogs().single()
        assertTrue(entry, entry.contains("WMM01") && entry.contains("\"action\":\"check_root\"") && entry.contains("\"model\":\"robolectric\""))
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // The comparison is numeric per part: 1.0.100 beats 1.0.44 because 100 > 44, even though
        // it sorts lower as text. Likewise 1.0.9 loses because 9 < 44. Null is never newer.
        assertTrue(VersionControlManager.isNewerVersion("1.0.100"))
        assertTrue(VersionControlManager.isNewerVersion("1.1.0"))
        assertFalse(VersionControlManager.isNewerVersion("1.0.44"))
        assertFalse(VersionControlManager.isNewerVersion("1.0.9"))
        assertFalse(VersionControlManager.isNewerVersion(null))
    }

    /** The installed version is the one compared: a release past 1.0.44 is not asked to update to a version below it. */
    @Test
    fun theInstalledVersionIsTheOneCompared() {
        // This sets the installed versionName through Robolectric's package manager. With 1.0.46
        // installed, 1.0.45 is older and 1.0.47 is newer.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.46"
        assertFalse(VersionControlManager.isNewerVersion("1.0.45"))
        assertTrue(VersionControlManager.isNewerVersion("1.0.47"))
    }
}
