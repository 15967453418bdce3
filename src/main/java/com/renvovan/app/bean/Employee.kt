/*
 * Makes an employee record Parcelable by writing the details list, name, initials and separator
 * flag in one fixed order and reading them back in that same order, with the flag sent as an int.
 */
package com.renvovan.app.bean

import android.os.Parcel
import android.os.Parcelable

data class Employee(val details: ArrayList<EmployeeDetails>, val employee_name: String, var initials: String, var mIsSeparator : Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Employee> {
        override fun createFromParcel(parcel: Parcel): Employee {
            val details = mutableListOf<EmployeeDetails>()
            // The details count is written first, so it tells the creator how many details to
            // read; zero gives an empty list.
            val size = parcel.readInt()
            repeat(size) { details.add(EmployeeDetails.CREATOR.createFromParcel(parcel)) }
            // Name and initials are read after the details to match writeToParcel; !! throws if
            // either was read as null.
            return Employee(ArrayList(details), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Employee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(details.size)
        details.forEach { it.writeToParcel(out, flags) }
        out.writeString(employee_name)
        out.writeString(initials)
        // The flag is stored as 1 for true and 0 for false; createFromParcel treats any nonzero
        // value as true.
        out.writeInt(if (mIsSeparator) 1 else 0)
    }
}
