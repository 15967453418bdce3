/*
 * Makes a field and value pair Parcelable by writing both strings in a fixed order so the creator
 * can read them back the same way.
 */
package com.renvovan.app.bean

import android.os.Parcel
import android.os.Parcelable

data class EmployeeDetails(val field: String, val value: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmployeeDetails> {
        override fun createFromParcel(parcel: Parcel): EmployeeDetails {
            // Reads field, then value, as written; !! throws if the parcel holds a null string.
            return EmployeeDetails(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmployeeDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(field)
        out.writeString(value)
    }
}
