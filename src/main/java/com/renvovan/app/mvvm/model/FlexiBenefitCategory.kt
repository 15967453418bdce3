/*
 * Wraps a list of FlexiBenefitCategories for parceling: the count goes first, then each element
 * writes itself in place with its own writeToParcel, and the creator reads the count back to know
 * how many elements to rebuild.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class FlexiBenefitCategory(var flexi_benefit_categories: ArrayList<FlexiBenefitCategories>) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<FlexiBenefitCategory> {
        override fun createFromParcel(parcel: Parcel): FlexiBenefitCategory {
            // The size must be read before any element; a count of zero yields an empty list.
            val size = parcel.readInt()
            val list = ArrayList<FlexiBenefitCategories>(size)
            for (index in 0 until size) {
                list.add(FlexiBenefitCategories.createFromParcel(parcel))
            }
            return FlexiBenefitCategory(list)
        }

        override fun newArray(size: Int): Array<FlexiBenefitCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flexi_benefit_categories.size)
        flexi_benefit_categories.forEach { flexi_benefit_categories ->
            flexi_benefit_categories.writeToParcel(parcel,flags)
        }
    }
}
