/*
 * Holds the one required navigation argument of PolicyFragment and rebuilds it from a Bundle.
 * fromBundle throws if the key is absent, the value is null or the type can't be stored in a
 * Bundle.
 */
package com.calrevo.ffts.ui.setting.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

data class PolicyFragmentArgs(
    val policyType: PolicyTnCType,
) : NavArgs {
    companion object PolicyFragmentArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PolicyFragmentArgs {
            // Sets the class loader so the stored value can be read back into PolicyTnCType.
            bundle.classLoader = PolicyFragmentArgs::class.java.classLoader

            val policyType: PolicyTnCType
            if (!bundle.containsKey("policyType")) {
                throw IllegalArgumentException("Required argument \"policyType\" is missing and does not have an android:defaultValue")
            } else {
                // UnsupportedOperationException is thrown only when PolicyTnCType implements
                // neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java) && !Serializable::class.java.isAssignableFrom(
                        PolicyTnCType::class.java,
                    )
                ) {
                    throw UnsupportedOperationException("${PolicyTnCType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value gives IllegalArgumentException. A value of
                // another type fails the cast with ClassCastException.
                policyType = bundle["policyType"] as PolicyTnCType?
                    ?: throw IllegalArgumentException("Argument \"policyType\" is marked as non-null but was passed a null value.")
            }

            return PolicyFragmentArgs(policyType)
        }
    }
}
