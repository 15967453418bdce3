/*
 * Holds a flexi benefit reports response and makes it Parcelable, so writeToParcel and the Parcel
 * constructor must keep exactly the same field order.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitReports(
    var flexi_benefit_reports: ArrayList<FlexiBenefitListDataModel>,
    var message: String,
    var status_code: String,
    var download_link : String
) : Parcelable {
    /**
     * Reads the count, then that many reports, then message, status_code and download_link; each
     * !! throws if that string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<FlexiBenefitListDataModel>(size).apply {
                // Each report is built straight from the parcel with no null marker, which matches
                // the loop in writeToParcel.
                repeat(size) { add(FlexiBenefitListDataModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // size first, then each report without a null marker
        parcel.writeInt(flexi_benefit_reports.size)
        for (model in flexi_benefit_reports) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(status_code)
        parcel.writeString(download_link)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel; newArray returns an array of
     * null slots.
     */
    companion object CREATOR : Parcelable.Creator<FlexiBenefitReports> {
        override fun createFromParcel(parcel: Parcel): FlexiBenefitReports {
            return FlexiBenefitReports(parcel)
        }

        override fun newArray(size: Int): Array<FlexiBenefitReports?> {
            return arrayOfNulls(size)
        }
    }
}
