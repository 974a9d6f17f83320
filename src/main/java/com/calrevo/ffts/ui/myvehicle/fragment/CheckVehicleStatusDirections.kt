/*
 * Builds the navigation action from the status collection screen to the status result screen. The
 * outer constructor is private and the action class is private, so the companion function is the
 * only way to get one, typed as NavDirections. The action keeps both strings and packs them into a
 * fresh Bundle each time arguments is read.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class CheckVehicleStatusDirections private constructor() {
    private class ActionToCheckVehicleStatusResult(
        val tagStatus: String?,
        val tagApplicationDate: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_checkVehicleTagStatusCollectInfoFragment_to_checkVehicleStatusResultFragment

        /**
         * Both keys are always written, even when the value is null, so the receiving side always
         * finds them.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tagStatus", this.tagStatus)
                result.putString("tagApplicationDate", this.tagApplicationDate)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality compares both strings, which matches the fields that hashCode mixes.
            if (other !is ActionToCheckVehicleStatusResult) return false

            if (this.tagStatus != other.tagStatus) return false
            if (this.tagApplicationDate != other.tagApplicationDate) return false
            return true
        }

        override fun hashCode(): Int {
            // hashCode on a nullable String gives 0 for null, so no null check is needed; with
            // both fields null the result is 31 * 0 + 0 = 0.
            var result = tagStatus.hashCode()
            result = 31 * result + tagApplicationDate.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionCheckVehicleTagStatusCollectInfoFragmentToCheckVehicleStatusResultFragment(tagStatus=" +
                    this.tagStatus +
                    ", tagApplicationDate=" +
                    this.tagApplicationDate +
                    ")"
        }
    }

    companion object {
        fun actionToVehicleStatusResult(
            tagStatus: String?,
            tagApplicationDate: String?
        ): NavDirections {
            return ActionToCheckVehicleStatusResult(tagStatus, tagApplicationDate)
        }
    }
}
