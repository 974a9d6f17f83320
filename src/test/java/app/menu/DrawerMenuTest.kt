/*
 * Checks which drawer entries MenuItemGateway builds for each account type and permanence value,
 * comparing the ids in order. The test runs under Robolectric with a plain Application, so the
 * app's own application class does not start.
 */
package app.menu

import android.app.Application
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account drawer's entries follow the account type and whether the account is temporary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only ids are compared, so a change to an entry's label or target alone still passes these
     * lists.
     */
    private fun ids(type: AccountTypeEnum, permanent: Int?) =
        MenuItemGateway.getAccountMenuItems(app, type, permanent).map { it.id }

    @Test
    fun entriesByAccountType() {
        assertEquals(listOf(2000, 3001, 4000, 9000, 10000, 11000), ids(AccountTypeEnum.Personal, null))
        assertEquals(listOf(2000, 3001, 6000, 5000, 9000, 10000, 11000), ids(AccountTypeEnum.Driver, 1))
        assertEquals(listOf(2000, 3001, 4000, 6000, 7001, 9000, 10000, 11000), ids(AccountTypeEnum.DesignatedVehicle, 1))
        assertEquals(listOf(2000, 3001, 4000, 8000, 9000, 10000, 11000), ids(AccountTypeEnum.Government, 1))
        assertEquals(listOf(3001, 9000, 10000, 11000), ids(AccountTypeEnum.VirtualAccount, 1))
        // a temporary account keeps neither account management nor personal settings
        assertEquals(listOf(4000, 9000, 10000, 11000), ids(AccountTypeEnum.Personal, 0))

        // TollTag is checked by its contents rather than by a full list. Entry 4000 must navigate
        // by the toNotifySetting action with no submenu. The last entry must be 11000 with no
        // navigation.
        val tollTag = MenuItemGateway.getAccountMenuItems(app, AccountTypeEnum.TollTag, 1)
        val notify = tollTag.first { it.id == 4000 }
        assertEquals(R.id.toNotifySetting, notify.navDirection?.actionId)
        assertNull(notify.childMenu)
        // log out is told apart by its id alone
        assertNull(tollTag.last().navDirection)
        assertEquals(11000, tollTag.last().id)
    }
}
