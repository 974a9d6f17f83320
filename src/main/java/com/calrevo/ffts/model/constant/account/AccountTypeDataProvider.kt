/*
 * Maps each AccountTypeEnum value to Android resource IDs for a profile icon or a text colour, so
 * UI code can style an account by its type. Every function is a stateless, exhaustive `when` with
 * no else branch, so adding an enum constant stops compilation until all four mappings handle it.
 * Personal, Company, Government, GovernmentSubLogin and Others share the white-user icon and white
 * text. The returned Ints are resource IDs, not colour or bitmap values, so callers must resolve
 * them through Resources.
 */
package com.calrevo.ffts.model.constant.account

import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum

object AccountTypeDataProvider {


    /**
     * Returns a drawable ID. Only DesignatedVehicle, Driver, TollTag and VirtualAccount get their
     * own small icon; the other five types fall back to the white-user icon.
     */
    fun getSmallProfilePic(accountTypeEnum: AccountTypeEnum): Int {
        return when(accountTypeEnum) {
            AccountTypeEnum.Personal -> R.drawable.ic_profile_small_little_white_user
            AccountTypeEnum.Company -> R.drawable.ic_profile_small_little_white_user
            AccountTypeEnum.Government -> R.drawable.ic_profile_small_little_white_user
            AccountTypeEnum.GovernmentSubLogin -> R.drawable.ic_profile_small_little_white_user
            AccountTypeEnum.DesignatedVehicle -> R.drawable.ic_profile_small_little_vehicle
            AccountTypeEnum.Driver -> R.drawable.ic_profile_small_little_driver
            AccountTypeEnum.Others -> R.drawable.ic_profile_small_little_white_user
            AccountTypeEnum.TollTag -> R.drawable.ic_profile_small_little_roll_tag
            AccountTypeEnum.VirtualAccount -> R.drawable.ic_profile_small_little_virtual_account
        }
    }

    /**
     * Uses the same grouping as getSmallProfilePic, but points to the big variants of each icon.
     */
    fun getBigProfilePic(accountTypeEnum: AccountTypeEnum): Int {
        return when(accountTypeEnum) {
            AccountTypeEnum.Personal -> R.drawable.ic_profile_big_white_user
            AccountTypeEnum.Company -> R.drawable.ic_profile_big_white_user
            AccountTypeEnum.Government -> R.drawable.ic_profile_big_white_user
            AccountTypeEnum.GovernmentSubLogin -> R.drawable.ic_profile_big_white_user
            AccountTypeEnum.DesignatedVehicle -> R.drawable.ic_profile_big_vehicle
            AccountTypeEnum.Driver -> R.drawable.ic_profile_big_driver
            AccountTypeEnum.Others -> R.drawable.ic_profile_big_white_user
            AccountTypeEnum.TollTag -> R.drawable.ic_profile_big_roll_tag
            AccountTypeEnum.VirtualAccount -> R.drawable.ic_profile_big_virtual_account
        }
    }

    /**
     * Returns a colour resource ID, not an ARGB value, so it must go through
     * ContextCompat.getColor or similar before use.
     */
    fun getAccountTypeTextColor(accountTypeEnum: AccountTypeEnum): Int {
        return when(accountTypeEnum) {
            AccountTypeEnum.Personal -> R.color.white
            AccountTypeEnum.Company -> R.color.white
            AccountTypeEnum.Government -> R.color.white
            AccountTypeEnum.GovernmentSubLogin -> R.color.white
            AccountTypeEnum.DesignatedVehicle -> R.color.autoApplyBlue
            AccountTypeEnum.Driver -> R.color.orange
            AccountTypeEnum.Others -> R.color.white
            AccountTypeEnum.TollTag -> R.color.red
            AccountTypeEnum.VirtualAccount -> R.color.purple
        }
    }

    /**
     * Matches getAccountTypeTextColor for every type except DesignatedVehicle, which uses
     * drawerDesignateVehicleColor here instead of autoApplyBlue.
     */
    fun getDashBoardDrawerTextColor(accountTypeEnum: AccountTypeEnum): Int {
        return when(accountTypeEnum) {
            AccountTypeEnum.Personal -> R.color.white
            AccountTypeEnum.Company -> R.color.white
            AccountTypeEnum.Government -> R.color.white
            AccountTypeEnum.GovernmentSubLogin -> R.color.white
            AccountTypeEnum.DesignatedVehicle -> R.color.drawerDesignateVehicleColor
            AccountTypeEnum.Driver -> R.color.orange
            AccountTypeEnum.Others -> R.color.white
            AccountTypeEnum.TollTag -> R.color.red
            AccountTypeEnum.VirtualAccount -> R.color.purple
        }
    }
}
