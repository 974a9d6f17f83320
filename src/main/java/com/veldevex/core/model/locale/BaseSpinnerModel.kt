package com.veldevex.core.model.locale

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** One row of a spinner or bottom-sheet list: an id and the text shown; parcelled as those three values. */
open class BaseSpinnerModel(
    open val id: Int = 0,
    open val name: String = "",
    open var isDisable: Boolean = false
) : Serializable, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (isDisable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseSpinnerModel> = object : Parcelable.Creator<BaseSpinnerModel> {
            override fun createFromParcel(parcel: Parcel) =
                BaseSpinnerModel(parcel.readInt(), parcel.readString().orEmpty(), parcel.readInt() == 1)

            override fun newArray(size: Int): Array<BaseSpinnerModel?> = arrayOfNulls(size)
        }
    }
}
