/*
 * Rebuilds the contact information screen's argument from the Bundle it was given. fromBundle
 * either returns an instance holding a non-null TTAArgument or throws, so the screen never holds a
 * missing value.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

public data class TollTagActiveContactInformationFragmentArgs(
  public val ttaArgument: TTAArgument
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TollTagActiveContactInformationFragmentArgs {
      // The class loader is set before any read, so that unparcelling can resolve the app's own
      // TTAArgument class.
      bundle.setClassLoader(TollTagActiveContactInformationFragmentArgs::class.java.getClassLoader())
      val __ttaArgument : TTAArgument?
      if (bundle.containsKey("ttaArgument")) {
        if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
          // bundle.get is untyped, so the cast is to a nullable type. A null stored under the key
          // gets through the cast and is rejected just below.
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
      return TollTagActiveContactInformationFragmentArgs(__ttaArgument)
    }
  }
}
