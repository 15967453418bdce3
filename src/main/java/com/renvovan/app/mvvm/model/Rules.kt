package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One audience rule of a post for "some employees": a criterion title, a selector rule from the
 * post settings and the chosen values. Sent in CreateNewPost.rules_attributes.
 */
data class Rules(
    var title: String,
    var selector: String,
    var values: ArrayList<String>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(selector)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rules> {
        override fun createFromParcel(parcel: Parcel): Rules {
            return Rules(parcel)
        }

        override fun newArray(size: Int): Array<Rules?> {
            return arrayOfNulls(size)
        }
    }
}
