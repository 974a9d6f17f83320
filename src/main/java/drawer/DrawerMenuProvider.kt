/*
 * Builds lists of DrawerMenuItem entries, each with a numeric id and a label read from the given
 * Context's string resources. The account, profile and service builders choose their entries by
 * AccountTypeEnum, while the main menu list is the same for every account type. Each call returns
 * a new ArrayList, so a caller can change the result without affecting later calls.
 */
package drawer

import android.content.Context
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.landing.LandingNavigation

object DrawerMenuProvider {

    fun buildAccountItems(
        context: Context,
        accountTypeEnum: AccountTypeEnum
    ): ArrayList<DrawerMenuItem> {
        val items = ArrayList<DrawerMenuItem>()
        // Both collections are checked with !in, so adding a type to either one removes that entry
        // for that type.
        val noAddVehicleTypes = arrayOf(AccountTypeEnum.TollTag, AccountTypeEnum.VirtualAccount)
        val noTopupTypes = listOf(AccountTypeEnum.VirtualAccount)
        // Leaves out 2001 for TollTag and VirtualAccount, and 2002 for VirtualAccount, so the list
        // can be empty. For example, Personal yields 2001 and 2002, TollTag yields only 2002, and
        // VirtualAccount yields nothing.
        if (accountTypeEnum !in noAddVehicleTypes) {
            items.add(DrawerMenuItem(2001, context.getString(R.string.addMyVehicle), 1))
        }
        if (accountTypeEnum !in noTopupTypes) {
            items.add(DrawerMenuItem(2002, context.getString(R.string.buttonTopupToll), 1))
        }
        return items
    }


    /**
     * The profile entry 3001 is always added, so this list is never empty. For example, Personal
     * yields 3001, 3002, 3003 and 3004, and VirtualAccount yields 3001 and 3003.
     */
    fun buildProfileItems(
        context: Context,
        accountTypeEnum: AccountTypeEnum
    ): ArrayList<DrawerMenuItem> {
        val items = ArrayList<DrawerMenuItem>()

        items.add(
            DrawerMenuItem(
                3001,
                context.getString(R.string.profile),
                1
            )
        )
        if (accountTypeEnum != AccountTypeEnum.VirtualAccount)
            items.add(
                DrawerMenuItem(
                    3002,
                    context.getString(R.string.labelAccountSettings),
                    1
                )
            )
        items.add(DrawerMenuItem(3003, context.getString(R.string.lump_sum_title), 1))
        if (accountTypeEnum == AccountTypeEnum.Personal)
            items.add(
                DrawerMenuItem(
                    3004,
                    context.getString(R.string.subscription),
                    1
                )
            )
        return items
    }

    fun buildServiceItems(
        context: Context,
        accountTypeEnum: AccountTypeEnum
    ): ArrayList<DrawerMenuItem> {
        var driverAccount = accountTypeEnum == AccountTypeEnum.Driver
        val items = ArrayList<DrawerMenuItem>()
        // Driver returns an empty list before any other check. Otherwise 4001 is added unless the
        // type is VirtualAccount. TollTag then gets 4004 alone, and every other type gets 4002 and
        // 4003. For example, TollTag yields 4001 and 4004, and VirtualAccount yields 4002 and
        // 4003.
        if(driverAccount) return items
        if (accountTypeEnum != AccountTypeEnum.VirtualAccount) {
            items.add(
                DrawerMenuItem(
                    4001,
                    context.getString(R.string.myVehicle),
                    1
                )
            )
        }

        if (accountTypeEnum == AccountTypeEnum.TollTag) {
            items.add(
                DrawerMenuItem(
                    4004,
                    context.getString(R.string.linkCritterMenu),
                    1
                )
            )
        } else {
            items.add(
                DrawerMenuItem(
                    4002,
                    context.getString(R.string.menu_tollExemptPermit),
                    1
                )
            )

            items.add(
                DrawerMenuItem(
                    4003,
                    context.getString(R.string.reportIssue),
                    1
                )
            )
        }
        return items
    }

    fun buildMainMenuItems(context: Context): ArrayList<DrawerMenuItem> {
        // Returns seven entries in the order written, so the ids are not in numeric order, with
        // 9008 second. The last entry, 12000, is the only one here built with a navigation
        // direction instead of the positional third argument.
        return arrayListOf(
            DrawerMenuItem(
                9001,
                context.getString(R.string.menu_home),
                1
            ),
            DrawerMenuItem(
                9008,
                context.getString(R.string.e_statements),
                1
            ),
            DrawerMenuItem(
                9002,
                context.getString(R.string.menu_faq),
                1
            ),
            DrawerMenuItem(
                9003,
                context.getString(R.string.menu_support),
                1
            ),
            DrawerMenuItem(
                9004,
                context.getString(R.string.socialMediaHandles),
                1
            ),
            DrawerMenuItem(
                9006,
                context.getString(R.string.language),
                1
            ),
            DrawerMenuItem(
                12000,
                context.getString(R.string.securityCheck),
                navDirection = LandingNavigation.actions.actionSecurityCheck()
            )
        )
    }

}
