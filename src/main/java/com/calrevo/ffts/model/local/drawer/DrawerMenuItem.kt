/*
 * Models one entry in a drawer menu tree: an entry either carries a navigation target or holds
 * nested child entries, plus an int menuLevel. Callers build trees through the public
 * constructors. The Parcelable code flattens a whole tree depth-first and rebuilds it through
 * Creator, so writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.calrevo.ffts.model.local.drawer

import androidx.navigation.NavDirections
import android.os.Parcel
import android.os.Parcelable

class DrawerMenuItem : Parcelable {

    var id:Int
    var childMenu: ArrayList<DrawerMenuItem>?
    var name: String
    // Not written to the parcel; restored items have no navigation target
    var navDirection: NavDirections? = null
    /**
     * Set by the constructors, not derived from childMenu: the child-list constructor sets it true
     * even when given a null list.
     */
    var hasChildMenu: Boolean
    var menuLevel: Int

    private constructor(
        id: Int,
        childMenu: ArrayList<DrawerMenuItem>?,
        name: String,
        navDirection: NavDirections?,
        hasChildMenu: Boolean,
        menuLevel: Int
    ) {
        this.id = id
        this.childMenu = childMenu
        this.name = name
        this.navDirection = navDirection
        this.hasChildMenu = hasChildMenu
        this.menuLevel = menuLevel
    }

    /**
     * Leaf entry with no child list and no navigation target.
     */
    constructor(id: Int, name: String, menuLevel: Int) {
        this.id = id
        this.childMenu = null
        this.name = name
        this.navDirection = null
        this.hasChildMenu = false
        this.menuLevel = menuLevel
    }

    /**
     * Leaf entry that navigates to navDirection; menuLevel defaults to 0.
     */
    constructor(id: Int, name: String, navDirection: NavDirections, menuLevel: Int = 0) {
        this.id = id
        this.childMenu = null
        this.name = name
        this.navDirection = navDirection
        this.hasChildMenu = false
        this.menuLevel = menuLevel
    }

    /**
     * Parent entry; hasChildMenu is true whether childMenu is null, empty or filled.
     */
    constructor(id:Int, childMenu: ArrayList<DrawerMenuItem>?, name: String, menuLevel: Int = 0) {
        this.id = id
        this.childMenu = childMenu
        this.name = name
        this.navDirection = null
        this.hasChildMenu = true
        this.menuLevel = menuLevel
    }

    /**
     * Reads in write order: id, a 0/1 presence flag, then a count and each child read recursively,
     * then name, hasChildMenu as 0/1, and menuLevel.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readInt()
        if (parcel.readInt() == 0) {
            childMenu = null
        }
        else {
            childMenu = arrayListOf<DrawerMenuItem>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                childMenu?.add(DrawerMenuItem(parcel))
            }
        }
        name = parcel.readString()!!
        hasChildMenu =
            parcel.readInt() != 0
        menuLevel = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: a parent with two leaf children writes id, 1, 2, then each child's id, 0, name, 0,
     * level, then the parent's name, 1, level.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Null and empty lists differ on the wire: null writes only 0, while empty writes 1 then
        // size 0.
        if (childMenu == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(childMenu!!.size)
            for (item in childMenu!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(name)
        parcel.writeInt(if (hasChildMenu) 1 else 0)
        parcel.writeInt(menuLevel)
    }

    companion object {

        /**
         * Ids are grouped by thousands, with related entries sharing a block such as 4_000 to
         * 4_004; every value here is distinct.
         */
        const val ID_PAYMENT_MANAGEMENT = 2_000
        const val ID_AUTOMATE_PAYMENT = 2_001
        const val ID_DSVA_MANAGEMENT = 2_002

        const val ID_TOLL_TRANSACTION_MANAGEMENT = 3_000
        const val ID_TOLL_TRANSACTION_RECORD = 3_001
        const val ID_STATEMENT = 3_002
        const val ID_LUMP_SUM_TOLLS = 3_003
        const val ID_RETRIEVE_OUTSTANDING_TOLLS = 3_004

        const val ID_TAG_MANAGEMENT_CAT = 4_000
        const val ID_TAG_LIST = 4_001
        const val ID_APPLY_VEHICLE_TAG = 4_002
        const val ID_CHECK_VEHICLE_TAG_STATUS = 4_003
        const val ID_CHECK_VEHICLE_TAG_DETAIL = 4_004

        const val ID_DRIVER_CARD_MANAGEMENT_CAT = 5_000
        const val ID_APPLY_DRIVER_CARD_AND_CARD_HOLDER = 5_001
        const val ID_DRIVER_CARD_MANAGEMENT = 5_002

        const val ID_ACCOUNT_APPROVAL = 6_000

        const val ID_VEHICLE_PAIRING_CAT = 7_000
        const val ID_VEHICLE_PAIRING = 7_001
        const val ID_PAIRING_REQUEST = 7_002
        const val ID_PAIRING_HISTORY = 7_003
        const val ID_PAIRING_LISTING = 7_004

        const val ID_SUB_LOGIN = 8_000

        const val ID_ANTI_FRAUD = 9_008

        const val ID_CONTACT_US = 9_003

        const val ID_CLOSE_ACCOUNT = 1_005
        const val ID_NOTIFICATION_SETTING = 1_004
        const val ID_RESET_TELEPHONE_PIN = 1_003
        const val ID_RESET_PASSWORD = 1_002

        const val ID_LANGUAGE_SETTING = 10_000

        const val ID_LOGOUT = 11_000

        const val ID_DESIGNATED_ACCOUNT_APPROVAL = 13_000

        const val ID_ACCESSIBILITY = 12_000

        const val ID_SUPPORT = 9_000
        const val ID_FAQ = 9_001
        const val ID_USEFUL_INFORMATION = 9_002
        const val ID_TERMS_AND_CONDITION = 9_004
        const val ID_PRIVACY_POLICY = 9_005
        const val ID_PERSONAL_INFORMATION_COLLECTION_STATEMENT = 9_006
        const val ID_WHATS_NEWS = 9_007

        @JvmField
        val CREATOR: Parcelable.Creator<DrawerMenuItem> = Creator()
    }

    class Creator : Parcelable.Creator<DrawerMenuItem> {

        override fun createFromParcel(parcel: Parcel): DrawerMenuItem {
            return DrawerMenuItem(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<DrawerMenuItem?> {
            return arrayOfNulls(size)
        }
    }

}
