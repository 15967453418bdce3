package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A criterion for "some employees", for example title "Department" with its values.
 */
data class Some(
    val title: String,
    val values: ArrayList<Value>
) : Parcelable {

    /**
     * values travel as a count followed by each Value's own fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<Value>(size).apply {
                repeat(size) { add(Value.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(values.size)
        for (value in values) value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Some> {
        override fun createFromParcel(parcel: Parcel): Some {
            return Some(parcel)
        }

        override fun newArray(size: Int): Array<Some?> {
            return arrayOfNulls(size)
        }
    }
}
