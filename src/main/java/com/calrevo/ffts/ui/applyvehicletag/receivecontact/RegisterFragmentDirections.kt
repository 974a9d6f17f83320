/*
 * Builds the navigation action from the register screen to the verification screen, carrying the
 * owner name and contact method as string arguments. Callers reach it only through
 * actionToVerification, which hides the private implementing class. The bundle keys must match
 * those read by VerificationFragmentArgs.fromBundle.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class RegisterFragmentDirections {
  private class ActionToVerification(private val registerVehicleOwnerName: String,
      private val contactMethod: String) : NavDirections {
    override val actionId: Int = R.id.action_applyVehicleTagRegisterFragment_to_applyVehicleTagVerificationFragment

    /**
     * Builds a new Bundle on each access, so changes to one returned bundle do not reach later
     * calls.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("RegisterVehicleOwnerName", this.registerVehicleOwnerName)
      result.putString("ContactMethod", this.contactMethod)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToVerification) return false
      if (registerVehicleOwnerName != other.registerVehicleOwnerName) return false
      if (contactMethod != other.contactMethod) return false
      return true
    }

    /**
     * Combines the same two fields that equals compares, keeping equal actions at equal hash
     * codes.
     */
    override fun hashCode(): Int {
      var result = registerVehicleOwnerName.hashCode()
      result = 31 * result + contactMethod.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionApplyVehicleTagRegisterFragmentToApplyVehicleTagVerificationFragment(RegisterVehicleOwnerName=${registerVehicleOwnerName}, ContactMethod=${contactMethod})"
  }

  companion object {
    fun actionToVerification(registerVehicleOwnerName: String, contactMethod: String): NavDirections
        = ActionToVerification(registerVehicleOwnerName, contactMethod)}
}
