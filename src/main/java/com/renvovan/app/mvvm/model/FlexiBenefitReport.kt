/*
 * Holds one flexi-benefit claim record and makes it Parcelable, so it can be flattened into an
 * Android Parcel and rebuilt from one. writeToParcel writes every field in constructor order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Booleans travel as 0/1 ints.
 * Each list is written as a count followed by its elements, and the nullable list also gets a
 * leading presence flag.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * The constructor parameter order is the order createFromParcel passes its positional reads, so
 * reordering properties changes the wire layout.
 */
data class FlexiBenefitReport(
    val applied_amount:String,
    val comment: String,
    val eligibility_amount:String,
    val flexi_benefit_category: String,
    val flexi_id: String,
    val merchant_name: String,
    val month: String,
    val year: String,
    var status: String,
    var submitted_on: String,
    var receipt: String,
    var category: String,
    var reason:String,
    var claim_cycle:String,
    var approved_amount: String,
    var is_deletable: Boolean,
    var is_editable: Boolean,
    var is_viewable: Boolean,
    var is_edit:Boolean,
    var is_view: Boolean,
    var is_take_action:String,
    var custom_field_values: ArrayList<CustomFields>,
    var message: String,
    val custom_field: ArrayList<FlexiCustomField>?
) : Parcelable {

    /**
     * Parcels carry no field names, so this write sequence must stay in step with the reads in
     * createFromParcel. Adding, removing or reordering one side without the other shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applied_amount)
        parcel.writeString(comment)
        parcel.writeString(eligibility_amount)
        parcel.writeString(flexi_benefit_category)
        parcel.writeString(flexi_id)
        parcel.writeString(merchant_name)
        parcel.writeString(month)
        parcel.writeString(year)
        parcel.writeString(status)
        parcel.writeString(submitted_on)
        parcel.writeString(receipt)
        parcel.writeString(category)
        parcel.writeString(reason)
        parcel.writeString(claim_cycle)
        parcel.writeString(approved_amount)
        // Each flag becomes 1 or 0 and is read back as readInt() != 0.
        parcel.writeInt(if (is_deletable) 1 else 0)
        parcel.writeInt(if (is_editable) 1 else 0)
        parcel.writeInt(if (is_viewable) 1 else 0)
        parcel.writeInt(if (is_edit) 1 else 0)
        parcel.writeInt(if (is_view) 1 else 0)
        parcel.writeString(is_take_action)
        // The count comes first so the reader knows how many elements follow. An empty list writes
        // only 0.
        parcel.writeInt(custom_field_values.size)
        for (customField in custom_field_values) customField.writeToParcel(parcel, flags)
        parcel.writeString(message)
        // A leading 0/1 flag marks whether the optional list follows
        if (custom_field == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(custom_field.size)
            for (customField in custom_field) customField.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlexiBenefitReport> {
            override fun createFromParcel(parcel: Parcel): FlexiBenefitReport {
                // Every string is read with !!, so a null string in the parcel throws a
                // NullPointerException here.
                return FlexiBenefitReport(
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
                    parcel.readString()!!,
                    arrayListOf<CustomFields>().apply {
                        // The stored count drives the loop. For example, a count of 2 rebuilds
                        // exactly two CustomFields from the following bytes.
                        repeat(parcel.readInt()) {
                            add(CustomFields.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        arrayListOf<FlexiCustomField>().apply {
                            repeat(parcel.readInt()) {
                                add(FlexiCustomField.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            // Returns an array of nulls that the framework fills in.
            override fun newArray(size: Int): Array<FlexiBenefitReport?> {
                return arrayOfNulls(size)
            }
        }
    }
}
