/*
 * Builds navigation directions for the promotion flow. Callers go through the factory, whose four
 * methods each wrap their single argument in a private NavDirections class. Each class pairs a
 * fixed action ID with a Bundle that is rebuilt on every read of arguments, so the stored field is
 * its only state. Boolean flags travel under "isFromPromotion" and landing data under
 * "promotionLandingData". Equality and hashing use only the wrapped value, so two directions with
 * equal arguments compare equal.
 */
package app.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import java.io.Serializable

object PromotionActions {
    @JvmField
    val factory = PromotionActionFactory

    /**
     * Every method returns the NavDirections interface, which keeps the concrete action classes
     * private to PromotionActions.
     */
    object PromotionActionFactory {

        fun elmeLinAddAction(
            isFromPromotion: Boolean
        ): NavDirections = ElmeLinAddAction(isFromPromotion)

        fun promotionTermsDsvaAction(
            promotionLandingData: PromotionLandingData
        ): NavDirections = PromotionTermsDsvaAction(promotionLandingData)

        fun promotionTermsAction(
            promotionLandingData: PromotionLandingData
        ): NavDirections = PromotionTermsAction(promotionLandingData)

        fun setupDsvaAction(
            isFromPromotion: Boolean
        ): NavDirections = SetupDsvaAction(isFromPromotion)
    }

    private class ElmeLinAddAction(
        private val isFromPromotion: Boolean
    ) : NavDirections {

        /**
         * The ID is fixed per class and never depends on the flag.
         */
        override val actionId: Int = R.id.action_to_dsva_elmeLinAddMethodGraph

        /**
         * A fresh Bundle is built on each access, so a caller that changes one returned Bundle
         * never affects the next one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isFromPromotion", isFromPromotion)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ElmeLinAddAction) return false
            return isFromPromotion == other.isFromPromotion
        }

        override fun hashCode(): Int = isFromPromotion.hashCode()

        override fun toString(): String =
            "ActionToDsvaElmeLinAddMethodGraph(isFromPromotion=$isFromPromotion)"
    }

    private class PromotionTermsDsvaAction(
        private val promotionLandingData: PromotionLandingData
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_promotionTermsDSVAFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is on the declared class, not on the instance, so every call takes the
                // same branch. Parcelable wins when the type implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
                    putParcelable("promotionLandingData", promotionLandingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
                    putSerializable("promotionLandingData", promotionLandingData as Serializable)
                } else {
                    // This is raised when arguments are read, not at construction, so creating the
                    // action succeeds even for an unsupported type.
                    throw UnsupportedOperationException(
                        "${PromotionLandingData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        /**
         * Value equality means two directions built from equal landing data are treated as the
         * same navigation request.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionTermsDsvaAction) return false
            if (promotionLandingData != other.promotionLandingData) return false
            return true
        }

        override fun hashCode(): Int = promotionLandingData.hashCode()

        override fun toString(): String =
            "ActionToPromotionTermsDSVAFragment(promotionLandingData=$promotionLandingData)"
    }

    /**
     * Argument handling matches PromotionTermsDsvaAction; only the promotionTermsFragment action
     * ID and the toString label differ.
     */
    private class PromotionTermsAction(
        private val promotionLandingData: PromotionLandingData
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_promotionTermsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
                    putParcelable("promotionLandingData", promotionLandingData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromotionLandingData::class.java)) {
                    putSerializable("promotionLandingData", promotionLandingData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        "${PromotionLandingData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PromotionTermsAction) return false
            if (promotionLandingData != other.promotionLandingData) return false
            return true
        }

        override fun hashCode(): Int = promotionLandingData.hashCode()

        override fun toString(): String =
            "ActionToPromotionTermsFragment(promotionLandingData=$promotionLandingData)"
    }

    /**
     * Carries the same flag as ElmeLinAddAction under the same key, but targets the DSVA setup
     * graph.
     */
    private class SetupDsvaAction(
        private val isFromPromotion: Boolean
    ) : NavDirections {

        override val actionId: Int = R.id.action_to_dsva_setupGraph

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isFromPromotion", isFromPromotion)
            }

        /**
         * Equality checks the class first, so a SetupDsvaAction never equals an ElmeLinAddAction
         * that holds the same flag.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetupDsvaAction) return false
            return isFromPromotion == other.isFromPromotion
        }

        override fun hashCode(): Int = isFromPromotion.hashCode()

        override fun toString(): String =
            "ActionToSetupDsvaGraph(isFromPromotion=$isFromPromotion)"
    }
}
