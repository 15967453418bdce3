/*
 * Holds a category name and id and lets Android Parcel write and rebuild it, storing the two
 * strings in the order name then id.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitCategories(var name: String, var id: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FlexiBenefitCategories> {
        override fun createFromParcel(parcel: Parcel): FlexiBenefitCategories {
            // Reads name before id to match writeToParcel; a null string in the parcel throws
            // here.
            return FlexiBenefitCategories(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FlexiBenefitCategories?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
    }
}
