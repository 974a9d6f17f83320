/*
 * Holds the billing number passed to the toll list screen as a navigation argument and builds it
 * from a Bundle. Equality and hash are based on that number alone.
 */
package s3

import android.os.Bundle
import androidx.navigation.NavArgs

class SpecialBillingTollListFragmentArgs(val billingNo: String) : NavArgs {
    override fun equals(o: Any?) = (this === o) || (o is SpecialBillingTollListFragmentArgs && billingNo == o.billingNo)
    override fun hashCode() = billingNo.hashCode()
    override fun toString() = "SpecialBillingTollListFragmentArgs(billingNo=$billingNo)"
    companion object {
        @JvmStatic
        fun fromBundle(b: Bundle): SpecialBillingTollListFragmentArgs {
            b.classLoader = SpecialBillingTollListFragmentArgs::class.java.classLoader
            // A missing key and a null value for billingNo both end in IllegalArgumentException,
            // so a built instance always has a non-null number.
            if (!b.containsKey("billingNo")) throw IllegalArgumentException("Required argument \"billingNo\" is missing and does not have an android:defaultValue")
            return SpecialBillingTollListFragmentArgs(b.getString("billingNo") ?: throw IllegalArgumentException("Argument \"billingNo\" is marked as non-null but was passed a null value."))
        }
    }
}
