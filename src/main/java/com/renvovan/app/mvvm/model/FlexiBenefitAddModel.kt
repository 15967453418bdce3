/*
 * Makes a report payload Parcelable by hand: writeToParcel writes the fields in a fixed order, and
 * the private Parcel constructor, reached through CREATOR, must read them back in exactly that
 * order.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitAddModel(
    val advance_received: Int,
    val flexi_list: List<FlexiBenefitReport>,
    val ignore_and_submit: Boolean,
    val report_id: String,
    val report_name: String,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<FlexiBenefitReport>().apply {
            // The list arrives as a count followed by that many reports, so a count of 2 means two
            // createFromParcel calls.
            val size = parcel.readInt()
            repeat(size) {
                add(FlexiBenefitReport.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advance_received)
        parcel.writeInt(flexi_list.size)
        flexi_list.forEach { it.writeToParcel(parcel, flags) }
        // The Boolean is written as 1 or 0, and the reader treats any nonzero Int as true.
        parcel.writeInt(if (ignore_and_submit) 1 else 0)
        parcel.writeString(report_id)
        parcel.writeString(report_name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlexiBenefitAddModel> {
            override fun createFromParcel(parcel: Parcel): FlexiBenefitAddModel {
                return FlexiBenefitAddModel(parcel)
            }

            override fun newArray(size: Int): Array<FlexiBenefitAddModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
