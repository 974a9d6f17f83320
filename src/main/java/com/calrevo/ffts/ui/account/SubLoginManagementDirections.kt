/*
 * Builds the navigation action from the sub-login management screen to the account create screen,
 * carrying an optional SubLoginAccountData. Callers get the action from the companion's
 * toSubLoginAccountCreate. The private action class supplies the action id and puts the data in
 * the arguments bundle under the key "subLoginAccountData". equals and hashCode depend only on the
 * carried data, so two actions with equal data compare equal.
 */
package com.calrevo.ffts.ui.account

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.sublogin.SubLoginAccountData
import java.io.Serializable

/**
 * The private constructor allows no instances; only the companion factory is used.
 */
abstract class SubLoginManagementDirections private constructor() {

    private class SubLoginAccountCreateAction(
        private val subLoginAccountData: SubLoginAccountData?
    ) : NavDirections {

        override val actionId = R.id.action_fragment_sub_login_management_to_fragment_sub_login_account_create

        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both is stored as Parcelable;
            // null data is stored as null under the key.
            if (Parcelable::class.java.isAssignableFrom(SubLoginAccountData::class.java)) {
                result.putParcelable("subLoginAccountData", subLoginAccountData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SubLoginAccountData::class.java)) {
                result.putSerializable("subLoginAccountData", subLoginAccountData)
            } else {
                // If SubLoginAccountData is neither Parcelable nor Serializable, every read of arguments
                // throws here.
                throw UnsupportedOperationException(SubLoginAccountData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SubLoginAccountCreateAction) return false
            if (subLoginAccountData != other.subLoginAccountData) return false
            return true
        }

        override fun hashCode(): Int {
            // Matches equals: null data hashes to 0.
            return subLoginAccountData?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionFragmentSubLoginManagementToFragmentSubLoginAccountCreate(subLoginAccountData=$subLoginAccountData)"
        }
    }

    companion object {

        fun toSubLoginAccountCreate(
            subLoginAccountData: SubLoginAccountData?
        ): NavDirections {
            return SubLoginAccountCreateAction(subLoginAccountData)
        }
    }
}
