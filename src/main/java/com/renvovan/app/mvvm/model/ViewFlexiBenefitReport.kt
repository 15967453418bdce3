package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One saved flexi report: its summary (the same keys as a report row of the list) and its benefit
 * lines. flexi_benefit_report may be absent from the reply.
 */
data class ViewFlexiBenefitReport(
    val message: String,
    val flexi_benefit_report: FlexiBenefitListDataModel?,
    val flexi_benefit_data: ArrayList<FlexiBenefitReport>
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: message, a 0/1 flag and the summary, then the
     * line count and each line.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else FlexiBenefitListDataModel.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<FlexiBenefitReport>(size).apply {
                repeat(size) { add(FlexiBenefitReport.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (flexi_benefit_report == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            flexi_benefit_report.writeToParcel(parcel, flags)
        }
        parcel.writeInt(flexi_benefit_data.size)
        for (flexiBenefit in flexi_benefit_data) flexiBenefit.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewFlexiBenefitReport> {
        override fun createFromParcel(parcel: Parcel): ViewFlexiBenefitReport {
            return ViewFlexiBenefitReport(parcel)
        }

        override fun newArray(size: Int): Array<ViewFlexiBenefitReport?> {
            return arrayOfNulls(size)
        }
    }
}
