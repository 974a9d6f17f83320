/*
 * Checks three payment management rules against a local BackendServer, using the view model taken
 * from a real AccountHomeActivity after logging in as demo01. Each test makes a change through the
 * view model or ElmeLinRepository and waits on the returned result with HomeSession.await. Where
 * it reads state back, it uses a fresh PaymentManagementRepository for account 10000001. JUnit 4
 * builds a new instance of the class for each test, so each test gets its own BackendServer, which
 * is started before the test and stopped after it.
 */
package com.calrevo.ffts.payment

import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentType
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import com.calrevo.ffts.repository.payment.ElmeLinRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.accounthome.HomeSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules payment management rests on: removing a method, the batch payment type, the methods' order. */
@RunWith(RobolectricTestRunner::class)
class PaymentManagementRulesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = DeviceKeyStore.install()
    }

    private val server = BackendServer()
    private lateinit var viewModel: PaymentManagementViewModel
    /**
     * A getter, not a stored value, so each use builds a repository from HomeSession.component's
     * service as it stands after logIn has run.
     */
    private val repository get() = PaymentManagementRepository(HomeSession.component.paymentManagementService)

    @Before
    fun logIn() {
        // The API domain property points at the port that server.start returns; it is set before
        // logIn and before the activity is built, which both come after it.
        System.setProperty("ffts.api.domain", "http://127.0.0.1:${server.start(0)}/")
        HomeSession.logIn(server, "demo01", "Demo@1234")
        val home = Robolectric.buildActivity(AccountHomeActivity::class.java).setup().get()
        // Scoped to the home activity, so this is the same PaymentManagementViewModel instance the
        // activity itself would get from ViewModelProvider.
        viewModel = ViewModelProvider(home)[PaymentManagementViewModel::class.java]
    }

    @After
    fun stop() = server.stop()

    /**
     * Reads the methods through the repository rather than the view model, so the assertions see
     * what the server now holds.
     */
    private fun methods() = repository.retrievePaymentMethodV2("10000001")

    @Test
    fun aRemovedMethodLeavesTheListAndOneAlreadyGoneIsRefused() {
        assertEquals(Resource.Status.SUCCESS, HomeSession.await(viewModel.deletePaymentToken("PM1")).status)
        // A size of 0 after one deletion means PM1 was the only method on the account.
        assertEquals(0, methods().size)
        // A second delete of the same token must fail with the server's message, not succeed
        // silently.
        val again = HomeSession.await(viewModel.deletePaymentToken("PM1"))
        assertEquals(Resource.Status.ERROR, again.status)
        assertEquals("This payment method no longer exists.", again.message)
    }

    @Test
    fun theBatchPaymentTypeChangesOnlyToPerTripOrPerDay() {
        assertEquals(Resource.Status.SUCCESS, HomeSession.await(viewModel.updateBatchPayment(BatchPaymentType.PER_DAY)).status)
        // Both !! operators throw if the response or its batch setting is missing, which fails the
        // test just as a wrong type would.
        assertEquals(BatchPaymentType.PER_DAY, repository.retrievePaymentMethodAndPaymentReference("10000001")!!.batchPaymentSetting!!.batchPaymentType)
        // UNKNOWN is the one type refused here, so only PER_TRIP or PER_DAY can be stored.
        assertEquals(Resource.Status.ERROR, HomeSession.await(viewModel.updateBatchPayment(BatchPaymentType.UNKNOWN)).status)
    }

    @Test
    fun aNewOrderMustListEachMethodOnce() {
        val elmeLin = ElmeLinRepository(HomeSession.component.paymentManagementService)
        // "[]" lists no method at all, so it breaks the rule that each method appears once.
        assertEquals(Resource.Status.ERROR, HomeSession.await(elmeLin.updateAutoPaymentMethodSequence("[]")).status)
        // One entry, PM1 at sequence "1", lists the account's only method exactly once and is
        // accepted.
        val order = """[{"payment_method":"CC","auto_pay_sequence":"1","payment_token_id":"PM1"}]"""
        assertEquals(Resource.Status.SUCCESS, HomeSession.await(elmeLin.updateAutoPaymentMethodSequence(order)).status)
    }
}
