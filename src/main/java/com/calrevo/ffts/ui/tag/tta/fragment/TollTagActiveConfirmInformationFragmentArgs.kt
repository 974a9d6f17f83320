/*
 * Restores TollTagActiveConfirmInformationFragmentArgs from a Bundle on the confirm screen. It
 * expects the TTAArgument that the contact information screen filled in and passed along under
 * "ttaArgument". The argument is required and non-null, and any failure surfaces as an exception
 * thrown from fromBundle.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

data class TollTagActiveConfirmInformationFragmentArgs(
    val ttaArgument: TTAArgument
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TollTagActiveConfirmInformationFragmentArgs {
            // Sets the class loader before any get call so the stored TTAArgument can be
            // unmarshalled.
            bundle.setClassLoader(TollTagActiveConfirmInformationFragmentArgs::class.java.classLoader)
            val __argument : TTAArgument?
            if (bundle.containsKey("ttaArgument")) {
                // This is a type-level check that is fixed for TTAArgument, so either every call
                // passes it or every call throws.
                if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
                    __argument = bundle.get("ttaArgument") as TTAArgument?
                } else {
                    throw UnsupportedOperationException(TTAArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // After this check, the argument handed to the constructor is known to be
                // non-null.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"ttaArgument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ttaArgument\" is missing and does not have an android:defaultValue")
            }
            return TollTagActiveConfirmInformationFragmentArgs(__argument)
        }
    }
}
