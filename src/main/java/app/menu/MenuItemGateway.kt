/*
 * Forwards both menu requests unchanged to MainMenuItemDataProvider, so callers receive exactly
 * the lists and ordering that it builds.
 */
package app.menu

import android.content.Context
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem

/**
 * 轉交 MainMenuItemDataProvider 取得主頁drawer端的 items
 */
object MenuItemGateway {

    fun getDefaultMenuItems(context: Context): ArrayList<DrawerMenuItem> {
        return MainMenuItemDataProvider.getDefaultMenuItems(context)
    }

    fun getAccountMenuItems(
        context: Context,
        accountTypeEnum: AccountTypeEnum,
        isPermanentAccount: Int?
    ): ArrayList<DrawerMenuItem> {
        return MainMenuItemDataProvider.getAccountMenuItems(context, accountTypeEnum, isPermanentAccount)
    }
}
