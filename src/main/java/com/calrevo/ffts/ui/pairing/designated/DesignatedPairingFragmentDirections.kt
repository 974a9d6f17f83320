/*
 * Builds the navigation directions used from the designated pairing screen through the Factory
 * companion. One action carries a VehicleParing, which is packed into a Bundle under the key
 * "pairingData" only when arguments is read. The other actions are bare ActionOnlyNavDirections
 * with no arguments.
 */
package com.calrevo.ffts.ui.pairing.designated

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.paring.VehicleParing

import java.io.Serializable

abstract class DesignatedPairingFragmentDirections {
  private class ActionToDesignatedPairingViewGroupFragment(
    private val pairingData: VehicleParing
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_designated_pairing_view_group_fragment

    /** Navigation arguments for this action. */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check is on the declared class, not the runtime object. Parcelable wins when
      // VehicleParing implements both interfaces. If it implements neither, reading arguments
      // throws instead of returning a Bundle.
      if (Parcelable::class.java.isAssignableFrom(VehicleParing::class.java)) {
        result.putParcelable("pairingData", this.pairingData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VehicleParing::class.java)) {
        result.putSerializable("pairingData", this.pairingData as Serializable)
      } else {
        throw UnsupportedOperationException(VehicleParing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

    /**
     * Equality depends only on pairingData, so two instances built from equal data compare equal;
     * hashCode below keeps to the same rule.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToDesignatedPairingViewGroupFragment) return false

      if (pairingData != other.pairingData) return false
      return true
    }

    public override fun hashCode(): Int {
      return pairingData.hashCode()
    }

    public override fun toString(): String {
      return "ActionDesignatedPairingFragmentToDesignatedPairingViewGroupFragment(pairingData=${pairingData})"
    }
  }

  companion object Factory {
    /**
     * This stores the data only; no Bundle is built and no type check runs until arguments is
     * read.
     */
    public fun actionToViewGroup(pairingData: VehicleParing): NavDirections =
        ActionToDesignatedPairingViewGroupFragment(pairingData)

    public fun actionToAddMethod(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_add_method)

    public fun actionToPairingOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_pairing_options)

    /** Back to the company's approvals once the driver's pairing is rejected. */
    public fun createDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_pairing_rejected)
  }
}
