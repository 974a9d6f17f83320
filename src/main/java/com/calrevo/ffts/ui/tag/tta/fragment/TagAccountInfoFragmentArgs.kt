/*
 * Builds TagAccountInfoFragmentArgs from a navigation Bundle in the same way as the other Args
 * classes here. It requires a non-null TTAArgument under the key "ttaArgument", which is the same
 * key TagAccountInfoFragmentDirections writes.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

data class TagAccountInfoFragmentArgs(
    val ttaArgument: TTAArgument
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TagAccountInfoFragmentArgs {
            // The class loader is set first; without it, a custom Parcelable or Serializable in
            // the bundle might not be found when its contents are read.
            bundle.setClassLoader(TagAccountInfoFragmentArgs::class.java.classLoader)
            val __argument : TTAArgument?
            if (bundle.containsKey("ttaArgument")) {
                // The class is tested only for Parcelable or Serializable; the enum case named in
                // the message is not checked here.
                if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
                    __argument = bundle.get("ttaArgument") as TTAArgument?
                } else {
                    throw UnsupportedOperationException(TTAArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null value stored under the key throws IllegalArgumentException, with a
                // message separate from the missing-key case below.
                if (__argument == null) {
                    throw IllegalArgumentException("Argument \"ttaArgument\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ttaArgument\" is missing and does not have an android:defaultValue")
            }
            return TagAccountInfoFragmentArgs(__argument)
        }
    }
}
