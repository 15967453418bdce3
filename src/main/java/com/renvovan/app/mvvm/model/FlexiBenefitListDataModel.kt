/*
 * Holds a record of ten non-null strings and nine boolean flags and lets Android carry it across
 * components as a Parcel. writeToParcel writes all strings first, then all flags, and
 * createFromParcel reads them back positionally in that same order. Any field added, removed or
 * moved must change both methods in step, or values shift into the wrong properties.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitListDataModel(
    var report_name: String,
    var report_id: String,
    var title: String,
    var category: String,
    var amount: String,
    var flexi_status: String,
    var submitted_on: String,
    var approved_amount: String,
    var applied_amount: String,
    var report_url: String,
    var is_submitable: Boolean,
    var is_deletable: Boolean,
    var is_downloadable: Boolean,
    var is_editable: Boolean,
    var is_viewable: Boolean,
    var is_edit: Boolean,
    var is_view: Boolean,
    var is_rejectable: Boolean,
    var is_approval: Boolean
) : Parcelable {

    /**
     * The sequence of writes is the only layout the reader relies on; no names or tags are stored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(report_name)
        parcel.writeString(report_id)
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeString(amount)
        parcel.writeString(flexi_status)
        parcel.writeString(submitted_on)
        parcel.writeString(approved_amount)
        parcel.writeString(applied_amount)
        parcel.writeString(report_url)
        // Each flag becomes 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (is_submitable) 1 else 0)
        parcel.writeInt(if (is_deletable) 1 else 0)
        parcel.writeInt(if (is_downloadable) 1 else 0)
        parcel.writeInt(if (is_editable) 1 else 0)
        parcel.writeInt(if (is_viewable) 1 else 0)
        parcel.writeInt(if (is_edit) 1 else 0)
        parcel.writeInt(if (is_view) 1 else 0)
        parcel.writeInt(if (is_rejectable) 1 else 0)
        parcel.writeInt(if (is_approval) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator by the name CREATOR, so the companion must keep it.
     */
    companion object CREATOR : Parcelable.Creator<FlexiBenefitListDataModel> {
        override fun createFromParcel(parcel: Parcel): FlexiBenefitListDataModel {
            // Each `!!` throws if readString yields null, for example when reading falls out of
            // step with writing.
            return FlexiBenefitListDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<FlexiBenefitListDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
