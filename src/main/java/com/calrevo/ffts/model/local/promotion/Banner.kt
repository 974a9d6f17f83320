/*
 * Holds a flag for whether to show a banner, its image URL and an optional accessibility label,
 * and carries them between Android components as a Parcel.
 */
package com.calrevo.ffts.model.local.promotion

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val isShowBanner: Boolean,
    val bannerImageUrl: String,
    val bannerAccessibilityLabel: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in the order writeToParcel writes them. The flag comes back as an int where
     * any nonzero value means true, and the URL is asserted non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShowBanner) 1 else 0)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(bannerAccessibilityLabel)
    }
}
