package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An employee a post can be limited to. isSelected is flipped in place by the picker.
 */
data class Specific(
    val id: String,
    val name: String,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; a null string in the parcel throws at !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Specific> {
        override fun createFromParcel(parcel: Parcel): Specific {
            return Specific(parcel)
        }

        override fun newArray(size: Int): Array<Specific?> {
            return arrayOfNulls(size)
        }
    }
}
