/*
 * Reads the verification screen's required TTAArgument back out of its argument Bundle. It uses
 * the same checks as the contact information screen's Args: set the class loader, require the key,
 * reject null, and only then construct the data class.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

public data class TollTagActiveVerificationFragmentArgs(
  public val ttaArgument: TTAArgument
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TollTagActiveVerificationFragmentArgs {
      bundle.setClassLoader(TollTagActiveVerificationFragmentArgs::class.java.getClassLoader())
      val __ttaArgument : TTAArgument?
      if (bundle.containsKey("ttaArgument")) {
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          __ttaArgument = bundle.get("ttaArgument") as TTAArgument?
        } else {
          throw UnsupportedOperationException(TTAArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ttaArgument == null) {
          throw IllegalArgumentException("Argument \"ttaArgument\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ttaArgument\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets the nullable local be passed as the non-null constructor
      // parameter.
      return TollTagActiveVerificationFragmentArgs(__ttaArgument)
    }
  }
}
