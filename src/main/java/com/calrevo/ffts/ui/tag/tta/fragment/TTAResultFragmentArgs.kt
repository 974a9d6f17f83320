/*
 * Rebuilds TTAResultFragmentArgs from a navigation Bundle. fromBundle reads a required, non-null
 * TTAArgument stored under the key "ttaArgument". Any missing or unusable value throws, so the
 * screen never gets a partly filled object.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

data class TTAResultFragmentArgs(
    val ttaArgument: TTAArgument
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TTAResultFragmentArgs {
            // The class loader is set before any read so that a TTAArgument stored as Parcelable
            // or Serializable can be resolved when the bundle is unparcelled.
            bundle.setClassLoader(TTAResultFragmentArgs::class.java.classLoader)
            val __argument : TTAArgument?
            if (bundle.containsKey("ttaArgument")) {
                // The check looks at the TTAArgument class, not at the stored value, so it gives
                // the same result on every call; when it fails, nothing is read and
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
                    __argument = bundle.get("ttaArgument") as TTAArgument?
                } else {
                    throw UnsupportedOperationException(TTAArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so
                // __argument is non-null past this block.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"ttaArgument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ttaArgument\" is missing and does not have an android:defaultValue")
            }
            return TTAResultFragmentArgs(__argument)
        }
    }
}
