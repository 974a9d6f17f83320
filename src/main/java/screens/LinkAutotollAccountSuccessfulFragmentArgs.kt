package screens

import android.os.Bundle
import androidx.navigation.NavArgs

/** The partner-link success page's argument: the linked partner account id (CalrevoFragmentDirections.actionToCalrevoSuccess). */
data class LinkAutotollAccountSuccessfulFragmentArgs(val calrevoAccountId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkAutotollAccountSuccessfulFragmentArgs =
            LinkAutotollAccountSuccessfulFragmentArgs(requireNotNull(bundle.getString("calrevoAccountId")) { "calrevoAccountId is missing" })
    }
}
