/*
 * Rebuilds navigation arguments from a Bundle. Each of the two string keys is read only if
 * present, so an absent key and a key stored as null both give null.
 */
package account

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountTypeFragmentArgs(
    val openID: String?,
    val accessToken: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountTypeFragmentArgs {
            // This makes the bundle unparcel its contents with this app's class loader before any
            // key is read.
            bundle.classLoader = AccountTypeFragmentArgs::class.java.classLoader

            val openID: String? = if (bundle.containsKey("openID")) {
                bundle.getString("openID")
            } else {
                null
            }

            val accessToken: String? = if (bundle.containsKey("accessToken")) {
                bundle.getString("accessToken")
            } else {
                null
            }

            return AccountTypeFragmentArgs(openID, accessToken)
        }
    }

}
