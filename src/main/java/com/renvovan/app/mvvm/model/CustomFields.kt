/*
 * Describes one custom form field: its id, name, type, whether it is required, its list of values
 * and the selected value. It is parcelled in a fixed order by writeToParcel and read back in that
 * same order by the Parcel constructor, so any field added must be placed at matching positions in
 * both.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class CustomFields(
        var field_id: String,
        var field_name: String,
        var field_type: String,
        var require_field: Boolean,
        var field_value: ArrayList<String>,
        var selected_value: String ) : Parcelable {

        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(field_id)
                parcel.writeString(field_name)
                parcel.writeString(field_type)
                // Stored as 1 or 0; the reader treats any nonzero value as true.
                parcel.writeInt(if (require_field) 1 else 0)
                parcel.writeStringList(field_value)
                parcel.writeString(selected_value)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android calls createFromParcel to restore a field, and newArray to allocate typed arrays
         * of nulls.
         */
        companion object CREATOR : Parcelable.Creator<CustomFields> {
                override fun createFromParcel(parcel: Parcel): CustomFields {
                        return CustomFields(parcel)
                }

                override fun newArray(size: Int): Array<CustomFields?> {
                        return arrayOfNulls(size)
                }
        }
}
