/*
 * Describes the one navigation action out of the account info screen, toward contact information.
 * toContactInformation wraps a TTAArgument in a NavDirections object whose arguments Bundle stores
 * it under "ttaArgument". That is the key TollTagActiveContactInformationFragmentArgs-style
 * fromBundle readers look up.
 */
package com.calrevo.ffts.ui.tag.tta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.tag.TTAArgument
import java.io.Serializable

/**
 * The private constructor and abstract modifier mean this type is never instantiated; callers use
 * only the companion function.
 */
public abstract class TagAccountInfoFragmentDirections private constructor() {
    private data class ActionTagAccountInfoFragmentToTollTagActiveContactInformationFragment(
        public val ttaArgument: TTAArgument
    ) : NavDirections {
        /**
         * actionId picks the navigation graph action; arguments supplies its payload.
         */
        public override val actionId: Int = R.id.action_tagAccountInfoFragment_to_tollTagActiveContactInformationFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a class implementing both is stored
                // with putParcelable. A new Bundle is built on each access.
                if (Parcelable::class.java.isAssignableFrom(TTAArgument::class.java)) {
                    result.putParcelable("ttaArgument", this.ttaArgument as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TTAArgument::class.java)) {
                    result.putSerializable("ttaArgument", this.ttaArgument as Serializable)
                } else {
                    throw UnsupportedOperationException(TTAArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * Each call returns a new action object; as a data class, two actions with equal arguments
         * compare equal.
         */
        public fun toContactInformation(ttaArgument: TTAArgument): NavDirections =
                ActionTagAccountInfoFragmentToTollTagActiveContactInformationFragment(ttaArgument)
    }
}
