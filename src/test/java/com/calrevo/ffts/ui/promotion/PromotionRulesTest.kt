/*
 * Runs the promotion, partner-account link and identity-check view models against one
 * BackendServer, started on a free port before the first test and stopped after the last. Its
 * address goes into the ffts.api.domain system property. Each test logs in as demo01 through
 * HomeSession and builds a repository on HomeSession.component.apiService, then a view model over
 * that repository. It waits on the returned LiveData with HomeSession.await, or on collected flow
 * events, and then checks Resource status and message texts. The server lives in the companion
 * object, so all three tests talk to the same running instance.
 */
package com.calrevo.ffts.ui.promotion

import androidx.lifecycle.LiveData
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.calrevo.CalrevoStatusResponse
import com.calrevo.ffts.repository.promotion.CalrevoAccountLoginRepository
import com.calrevo.ffts.repository.promotion.PromotionRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel.LinkAccountResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import viewmodel.AccountLoginViewModel
import viewmodel.IdentityCheckViewModel
import viewmodel.PromotionViewModel
import java.util.concurrent.CopyOnWriteArrayList

/** The promotion's and the partner link's rules as their view models run them against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PromotionRulesTest {
    companion object {
        /**
         * Created once for the class. start(0) returns the port it actually bound, and that port
         * is put into the URL.
         */
        private val server = BackendServer()

        @JvmStatic @BeforeClass
        fun start() {
            // Runs once, before the domain property is set and before any test logs in.
            DeviceKeyStore.install()
            // The trailing slash is part of the value as set.
            System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    /**
     * Reads account_id from the stored AccountConfig, which may be null if none is stored, and
     * fetches the partner-link status with a blocking call. If any other response type comes back,
     * the cast throws and the test fails.
     */
    private fun linked(): CalrevoStatusResponse {
        val accountId = AccountConfig.load(RuntimeEnvironment.getApplication())?.account_id
        return runBlocking { HomeSession.accountRepository().retrieveCalrevoStatus(accountId) } as CalrevoStatusResponse
    }

    /**
     * The view models hand back LiveData of differing Resource types. Erasure makes this cast
     * unchecked, so HomeSession.await can take any of them as Resource<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun joined(data: LiveData<*>) = HomeSession.await(data as LiveData<Resource<Any>>)

    /** Joining the running promotion (ewax901) shows as joined (ewax900); a second join is refused. */
    @Test
    fun aPromotionAlreadyJoinedIsNotJoinedAgain() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val repository = PromotionRepository(HomeSession.component.apiService)
        // The !! fails the test if no special event comes back. Before any join the flag must be
        // false.
        assertEquals(false, runBlocking { repository.getSpecialEvent() }!!.isJoinedPromotion)

        // Requesting the SMS code for the number is the step that joins. The next line shows the
        // event flipping to joined.
        assertEquals(Resource.Status.SUCCESS, joined(PromotionViewModel(repository).requestSmsCode("91234567")).status)
        assertEquals(true, runBlocking { repository.getSpecialEvent() }!!.isJoinedPromotion)

        // A fresh view model over the same repository, so the refusal cannot come from state kept
        // in the first view model.
        val again = joined(PromotionViewModel(repository).requestSmsCode("91234567"))
        assertEquals(Resource.Status.ERROR, again.status)
        // The message text must match exactly, not just the ERROR status.
        assertEquals("You have already joined this promotion.", again.message)
    }

    /** The partner-account link (ewax903): a wrong partner login is refused, a right one links and shows in the link status (awax367). */
    @Test
    fun aWrongPartnerLoginIsRefusedAndARightOneLinksTheAccount() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val repository = CalrevoAccountLoginRepository(HomeSession.component.apiService)

        // A refused partner login must leave the account unlinked, as the check two lines down
        // shows.
        val wrong = HomeSession.await(AccountLoginViewModel(repository).login(SessionCipher(), "partner01", "Wrong@1234"))
        assertEquals(Resource.Status.ERROR, wrong.status)
        assertEquals("Incorrect email or password.", wrong.message)
        assertEquals(false, linked().isCalrevoLinked)

        val viewModel = LinkCalrevoAccountViewModel(repository)
        viewModel.updateAccountNo("partner01")
        viewModel.updatePassword("Partner@1234")
        assertEquals(false, viewModel.uiState.value.isValidToClick)
        viewModel.updateTncChecked(true)
        assertTrue(viewModel.uiState.value.isValidToClick)
        // A thread-safe list, because the collector appends on an IO thread while idleUntil reads
        // it on the test thread.
        val events = CopyOnWriteArrayList<LinkAccountResult>()
        // Collection starts before linkCalrevoAccount is called, so the events that call emits are
        // observed.
        val collector = CoroutineScope(Dispatchers.IO).launch { viewModel.eventFlow.collect { events += it } }
        viewModel.linkCalrevoAccount()
        // A Loading event may arrive first, so the wait ends only at the first event of another
        // kind.
        HomeSession.idleUntil { events.any { it !is LinkAccountResult.Loading } }
        // Cancelled so the IO coroutine does not keep collecting after the test.
        collector.cancel()
        assertTrue(events.last() is LinkAccountResult.Success)
        assertEquals(true, linked().isCalrevoLinked)
    }

    /** The identity check before the promotion's stored-value account (ewax904): another name is refused, the holder's is accepted. */
    @Test
    fun theIdentityCheckRefusesANameThatIsNotTheHolders() {
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val viewModel = IdentityCheckViewModel(PromotionRepository(HomeSession.component.apiService))
        // Same identity number as the accepted call below, with an empty third argument. Only the
        // name differs, and that alone gets the refusal.
        val refused = HomeSession.await(viewModel.verifyIdentity("Wong Siu Ming", "A1234563", ""))
        assertEquals(Resource.Status.ERROR, refused.status)
        assertEquals("The name does not match the account holder's name.", refused.message)
        // The same view model accepts "Chan Tai Man", the name the profile test reads as demo01's
        // display name.
        assertEquals(Resource.Status.SUCCESS, HomeSession.await(viewModel.verifyIdentity("Chan Tai Man", "A1234563", "")).status)
    }
}
