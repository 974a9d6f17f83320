/*
 * Holds the single required LumpSumData navigation argument. fromBundle rebuilds it from a Bundle
 * and rejects a missing key, a null value, or a type that is neither Parcelable nor Serializable.
 * Equality and hashing follow the wrapped data.
 */
package app.lumpsum

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.remote.rvolumpsum.LumpSumData
import java.io.Serializable

class LumpSumDetailArgs(
    public val lumpSumData: LumpSumData
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LumpSumDetailArgs) return false
        if (lumpSumData != other.lumpSumData) return false
        return true
    }

    override fun hashCode(): Int = lumpSumData.hashCode()

    override fun toString(): String = "LumpSumDetailFragmentArgs(lumpSumData=$lumpSumData)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LumpSumDetailArgs {
            // Setting this class's loader lets the Bundle resolve the LumpSumData class when it
            // unparcels the value.
            bundle.setClassLoader(LumpSumDetailArgs::class.java.classLoader)
            val __lumpSumData : LumpSumData?
            if (bundle.containsKey("lumpSumData")) {
                // The check is on the class, so for a supported type the value under "lumpSumData"
                // is read and cast, and a null entry falls through to the null check below.
                if (Parcelable::class.java.isAssignableFrom(LumpSumData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LumpSumData::class.java)) {
                    __lumpSumData = bundle.get("lumpSumData") as LumpSumData?
                } else {
                    throw UnsupportedOperationException(LumpSumData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__lumpSumData == null) {
                    throw IllegalArgumentException("Argument \"lumpSumData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lumpSumData\" is missing and does not have an android:defaultValue")
            }
            return LumpSumDetailArgs(__lumpSumData)
        }
    }
}
