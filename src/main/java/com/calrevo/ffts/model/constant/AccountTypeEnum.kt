/*
 * Maps numeric account type IDs to entries that carry a display string resource. Both lookups fall
 * back to Personal.
 */
package com.calrevo.ffts.model.constant

import androidx.annotation.StringRes
import com.calrevo.ffts.R
import java.io.Serializable

/**
 * Government and GovernmentSubLogin share a display label, so the label alone cannot tell them
 * apart.
 */
enum class AccountTypeEnum(val typeId: Int, @StringRes val displayName: Int): Serializable {
    Personal(1, R.string.label_account_type_personal),
    Company(2, R.string.label_account_type_company),
    DesignatedVehicle(3, R.string.label_account_type_car),
    Driver(4, R.string.label_account_type_driver),
    Government(5, R.string.label_account_type_government),
    GovernmentSubLogin(6, R.string.label_account_type_government),
    TollTag(7, R.string.label_account_type_tag),
    VirtualAccount(8, R.string.label_account_type_virtual),
    Others(9, R.string.label_account_type_other);


    companion object {
        /**
         * A null or unknown ID resolves to Personal. For example, both 10 and null return
         * Personal.
         */
        fun getEnumByTypeID(typeId: Int?): AccountTypeEnum {
            var accountTypeEnum = enumValues<AccountTypeEnum>().find { it.typeId == typeId }
            if (accountTypeEnum == null) {
                accountTypeEnum = Personal
            }
            return accountTypeEnum
        }
        fun getEnumByTypeID(typeId: String?): AccountTypeEnum {
            // A non-numeric string parses to null through toIntOrNull and so also falls back to
            // Personal. For example, "abc" gives Personal, while "7" gives TollTag.
            var accountTypeEnum = enumValues<AccountTypeEnum>().find { it.typeId == typeId?.toIntOrNull() }
            if (accountTypeEnum == null) {
                accountTypeEnum = Personal
            }
            return accountTypeEnum
        }
    }
}
