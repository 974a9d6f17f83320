/*
 * Builds the navigation actions that leave the account type screen, each pairing a destination
 * action id with one argument in a Bundle. The companion factories return private data classes, so
 * callers only ever see the NavDirections interface. The Bundle is rebuilt every time arguments is
 * read. The argument goes under a fixed key, and the destination has to read that same key.
 */
package com.calrevo.ffts.ui.signup.accounttype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

class AccountTypeDirections private constructor() {
  private data class ActionToGuidelineFragment(private val signUpInfo: SignUpInfo) : NavDirections {
    override val actionId: Int = R.id.actionAccountTypeFragmentToGuidelineFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the runtime class of the instance, so any subclass that is Parcelable
        // goes in as Parcelable. Parcelable is tried first, so a type that implements both
        // interfaces is also stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(this.signUpInfo::class.java)) {
          result.putParcelable("SignUpInfo", this.signUpInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.signUpInfo::class.java)) {
          result.putSerializable("SignUpInfo", this.signUpInfo as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is created, so an
          // unsupported SignUpInfo fails at navigation time.
          throw UnsupportedOperationException(this.signUpInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionAccountTypeFragmentToGuidelineFragment(SignUpInfo=$signUpInfo)"
  }

  private data class ActionToPolicyFragment(private val policyType: PolicyTnCType) : NavDirections {
    override val actionId: Int = R.id.actionAccountTypeFragmentToPolicyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the guideline action, this checks the declared type PolicyTnCType rather than the
        // instance, so every value takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionAccountTypeFragmentToPolicyFragment(policyType=$policyType)"
  }

  companion object {
    fun toGuideline(signUpInfo: SignUpInfo): NavDirections = ActionToGuidelineFragment(signUpInfo)

    fun toPolicy(policyType: PolicyTnCType): NavDirections = ActionToPolicyFragment(policyType)
  }
}
