/*
 * Carries an eligibility amount, month, year and a list of CustomFields through an Android Parcel.
 * The three strings are written first, then the list size, then each CustomFields entry in list
 * order. createFromParcel must read in that same order, so changing one side without the other
 * misaligns every later value.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitCustomFields(
        var eligibility_amount: String,
        var month: String,
        var year: String,
        var flexi_benefit_custom_fields: ArrayList<CustomFields>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FlexiBenefitCustomFields> {
        override fun createFromParcel(parcel: Parcel): FlexiBenefitCustomFields {
            val eligibility_amount = parcel.readString()!!
            val month = parcel.readString()!!
            val year = parcel.readString()!!
            // The count tells the loop how many CustomFields to read; for example, 2 means two
            // entries follow year.
            val size = parcel.readInt()
            val list = ArrayList<CustomFields>(size)
            for (index in 0 until size) {
                list.add(CustomFields.createFromParcel(parcel))
            }
            return FlexiBenefitCustomFields(eligibility_amount, month, year, list)
        }

        override fun newArray(size: Int): Array<FlexiBenefitCustomFields?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eligibility_amount)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeInt(flexi_benefit_custom_fields.size)
        flexi_benefit_custom_fields.forEach { customFields ->
            customFields.writeToParcel(parcel, flags)
        }
    }

}
