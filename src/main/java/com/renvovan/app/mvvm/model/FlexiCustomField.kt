/*
 * Holds an id and value pair, both nullable, and makes it Parcelable by writing and reading the
 * two strings in the same order.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiCustomField(
    val id: String?,
    val value: String?
) : Parcelable {
    /**
     * Reads id then value, matching writeToParcel; a null written for either field comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlexiCustomField> {
        override fun createFromParcel(parcel: Parcel): FlexiCustomField {
            return FlexiCustomField(parcel)
        }

        override fun newArray(size: Int): Array<FlexiCustomField?> {
            return arrayOfNulls(size)
        }
    }
}
