/*
 * Parcels a whole employee list by writing its size and then each employee in turn, leaving each
 * entry's layout to Employee's own writer and creator, so both sides must stay in step.
 */
package com.renvovan.app.bean

import android.os.Parcel
import android.os.Parcelable

data class EmployeeDirectoryModel(val employees: ArrayList<Employee>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmployeeDirectoryModel> {
        override fun createFromParcel(parcel: Parcel): EmployeeDirectoryModel {
            val list = mutableListOf<Employee>()
            // The leading count tells how many employees follow; zero yields an empty directory.
            val size = parcel.readInt()
            repeat(size) { list.add(Employee.CREATOR.createFromParcel(parcel)) }
            return EmployeeDirectoryModel(ArrayList(list))
        }

        override fun newArray(size: Int): Array<EmployeeDirectoryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size must come before the entries because the creator reads it first.
        out.writeInt(employees.size)
        employees.forEach { it.writeToParcel(out, flags) }
    }
}
