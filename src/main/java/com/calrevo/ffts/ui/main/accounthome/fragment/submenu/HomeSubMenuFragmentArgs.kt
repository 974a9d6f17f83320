/*
 * Reads the required, non-null drawerMenuObj argument from a navigation Bundle and wraps it for
 * HomeSubMenuFragment.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.submenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import java.io.Serializable

data class HomeSubMenuFragmentArgs(
  val drawerMenuObj: DrawerMenuItem
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeSubMenuFragmentArgs {
      // Sets the bundle's class loader so the stored DrawerMenuItem can be unmarshalled with this
      // app's classes.
      bundle.classLoader = HomeSubMenuFragmentArgs::class.java.classLoader
      val __drawerMenuObj : DrawerMenuItem?
      if (bundle.containsKey("drawerMenuObj")) {
        // Reading the value by cast works only for Parcelable or Serializable types; any other
        // type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DrawerMenuItem::class.java) ||
            Serializable::class.java.isAssignableFrom(DrawerMenuItem::class.java)) {
          __drawerMenuObj = bundle.get("drawerMenuObj") as DrawerMenuItem?
        } else {
          throw UnsupportedOperationException(DrawerMenuItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present with a null value, which is rejected separately from a missing
        // key.
        if (__drawerMenuObj == null) {
          throw IllegalArgumentException("Argument \"drawerMenuObj\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key always fails here.
        throw IllegalArgumentException("Required argument \"drawerMenuObj\" is missing and does not have an android:defaultValue")
      }
      return HomeSubMenuFragmentArgs(__drawerMenuObj)
    }
  }
}
