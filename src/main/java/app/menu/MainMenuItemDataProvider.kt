/*
 * Builds the drawer menus as ordered lists of DrawerMenuItem, where the order in which items are
 * added is the order in which they are shown. getDefaultMenuItems returns a fixed set of entries,
 * each with a localised title and a target from LandingNavigation.actions. getAccountMenuItems
 * first turns isPermanentAccount into a temporary-account flag. It then adds entries by account
 * type and that flag. Some entries carry a sub-list from DrawerMenuProvider in place of a
 * direction. No id repeats within a single returned list, and the ids that appear twice in the
 * code sit in branches that exclude each other.
 */
package app.menu

import android.content.Context
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.ui.main.accounthome.fragment.AccountHomeFragmentDirections
import com.calrevo.ffts.ui.main.landing.LandingNavigation
import com.veldevex.core.model.constant.PolicyTnCType
import drawer.DrawerMenuProvider
import app.log.Logger

/**
 * MainMenuItemDataProvider
 * 支援顯示主頁drawer端的 items
 */
object MainMenuItemDataProvider {
    /**
     * Returns a new list of eight entries on each call, with ids 9007, 9008, 9001, 9002, 9003,
     * 9004, 9006 and 12000 in that order.
     */
    fun getDefaultMenuItems(context: Context): ArrayList<DrawerMenuItem> {
        val menuItems = ArrayList<DrawerMenuItem>()
        // A single var is reused for every title, so each entry must be added before the next
        // getString overwrites it.
        var title: String
        val actions = LandingNavigation.actions

        // 最新消息
        title = context.getString(R.string.ac_153)
        menuItems.add(DrawerMenuItem(9007, title, actions.toPolicyPage(PolicyTnCType.WhatsNews)))
        // 延伸功能 - 詐騙訊息防制專區
        title = context.getString(R.string.ac_42)
        menuItems.add(DrawerMenuItem(
            9008, 
            title, 
            actions.toPolicyPage(PolicyTnCType.AntiFraud)
        ))
        // 延伸功能 - 說明
        title = context.getString(R.string.ac_1040)
        menuItems.add(DrawerMenuItem(9001, title, actions.toHelpPage()))
        // 延伸功能 - 右上角個人
        title = context.getString(R.string.ac_1043)
        menuItems.add(DrawerMenuItem(9002, title, actions.toProfilePage()))
        // 延伸功能 - 快速通關標籤
        title = context.getString(R.string.ac_663)
        menuItems.add(DrawerMenuItem(9003, title, actions.toTagPage()))
        // 延伸功能 - 使用條款
        title = context.getString(R.string.ac_1930)
        menuItems.add(DrawerMenuItem(9004, title, actions.toPolicyPage(PolicyTnCType.TERMS_ALL)))
        // 延伸功能 - 個人資料收集聲明
        title = context.getString(R.string.ac_1044)
        menuItems.add(DrawerMenuItem(
            9006, 
            title, 
            actions.toPolicyPage(PolicyTnCType.PersonalInformationCollectionStatement)
        ))
        // 延伸功能 - 搜尋
        title = context.getString(R.string.ac_141)
        menuItems.add(DrawerMenuItem(12000, title, actions.toSearchPage()))
        return menuItems
    }

    fun getAccountMenuItems(
        context: Context,
        accountTypeEnum: AccountTypeEnum,
        isPermanentAccount: Int?
    ): ArrayList<DrawerMenuItem> {
        val menuItems = ArrayList<DrawerMenuItem>()
        var title: String
        var isTempAccount = false

        // 帳號 is_permanent_account: 是否為永久帳號 0 = 臨時帳號; 其他 = 永久帳號
        Logger.root.info("isTempAccount(), is_permanent_account: $isPermanentAccount")
        // Only 0 marks a temporary account. For example, null or 1 gives false and 0 gives true.
        if (isPermanentAccount == null || isPermanentAccount != 0) {
            // 帳號為永久帳號, 則以帳號類別判定添加 drawer 的功能選單
            isTempAccount = false
        } else {
            isTempAccount = true
        }

        Logger.root.info("alex, MainMenuItemDataProvider: $accountTypeEnum, isTempAccount: $isTempAccount")

        // The account entry is skipped for VirtualAccount and for temporary accounts.
        if (accountTypeEnum != AccountTypeEnum.VirtualAccount && !isTempAccount) {
            // 帳號管理
            val accountListMenuItems = DrawerMenuProvider.buildAccountItems(context, accountTypeEnum)
            title = context.getString(R.string.ac_744)
            // The constructor that takes a sub-list puts it before the title, which is the reverse
            // of the direction form.
            menuItems.add(DrawerMenuItem(2000, accountListMenuItems, title))
        }
        // 個人設定
        if (!isTempAccount) {
            val accountSettingsMenuItems = DrawerMenuProvider.buildProfileItems(context, accountTypeEnum)
            title = context.getString(R.string.ac_143)
            menuItems.add(DrawerMenuItem(3001, accountSettingsMenuItems, title))
        }
        // Driver and VirtualAccount get no 4000 entry. TollTag gets a direct link, and any other
        // type gets a sub-list under the same id. None of this depends on the temporary flag.
        if (accountTypeEnum != AccountTypeEnum.Driver && accountTypeEnum != AccountTypeEnum.VirtualAccount) {
            if (accountTypeEnum == AccountTypeEnum.TollTag) {
                title = context.getString(R.string.ac_1926)
                menuItems.add(DrawerMenuItem(4000, title, AccountHomeFragmentDirections.toNotifySetting()))
            } else {
                // 通知設定
                val notifyMenuItems = DrawerMenuProvider.buildServiceItems(context, accountTypeEnum)
                title = context.getString(R.string.ac_270)
                menuItems.add(DrawerMenuItem(4000, notifyMenuItems, title))
            }
        }
        // 快速通關車行
        if (accountTypeEnum == AccountTypeEnum.Driver) {
            title = context.getString(R.string.ac_117)
            menuItems.add(DrawerMenuItem(6000, title, AccountHomeFragmentDirections.toTollTagStoreList()))
            title = context.getString(R.string.ac_114)
            menuItems.add(DrawerMenuItem(5000, title, AccountHomeFragmentDirections.toSchemeList()))
        } else if (accountTypeEnum == AccountTypeEnum.DesignatedVehicle) {
            if (!isTempAccount) {
                // 查詢通行紀錄
                title = context.getString(R.string.ac_751)
                menuItems.add(DrawerMenuItem(6000, title, AccountHomeFragmentDirections.toTripRecord()))
            }
        }
        // 繳費記錄
        if (accountTypeEnum == AccountTypeEnum.DesignatedVehicle && !isTempAccount) {
            title = context.getString(R.string.ac_1223)
            menuItems.add(DrawerMenuItem(7001, title, AccountHomeFragmentDirections.toPaymentHistory()))
        }
        // Only the three listed types get the 8000 entry, and only when the account is permanent.
        if ((accountTypeEnum == AccountTypeEnum.Government
                    || accountTypeEnum == AccountTypeEnum.GovernmentSubLogin
                    || accountTypeEnum == AccountTypeEnum.Others)
            && !isTempAccount
        ) {
            // 發票設定
            title = context.getString(R.string.ac_754)
            menuItems.add(DrawerMenuItem(8000, title, AccountHomeFragmentDirections.toEInvoiceSetting()))
        }
        // 延伸功能
        val docInfoMenuItems = DrawerMenuProvider.buildMainMenuItems(context)
        title = context.getString(R.string.ac_1045)
        menuItems.add(DrawerMenuItem(9000, docInfoMenuItems, title))
        // 切換帳號
        title = context.getString(R.string.ac_764)
        menuItems.add(DrawerMenuItem(10000, title, AccountHomeFragmentDirections.toSwitchAccount()))
        // 登出
        title = context.getString(R.string.ac_752)
        // This is the one entry built with an Int 0 in place of a direction, and it is the id that
        // HomeMenuAdapter singles out for its neutral style.
        menuItems.add(DrawerMenuItem(11000, title, 0))
        return menuItems
    }
}
