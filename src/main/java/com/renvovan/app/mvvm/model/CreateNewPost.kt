/*
 * Carries a new post's description, audience, employee list, rules and video list between Android
 * components as a Parcelable. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. CREATOR is the entry point that Android
 * uses to rebuild instances.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class CreateNewPost(
        var description: String,

        var applies_to: String,
        var emp_rule_saved: Boolean,
        var employee_list: ArrayList<String>,
        var rules_attributes: ArrayList<Rules>,
        var post_videos: ArrayList<String>

): Parcelable {
        /**
         * The boolean comes back as true for any nonzero int. The string lists are written
         * non-null, so the non-null assertions hold for data written by writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                // rules are stored as a count followed by each entry's own parcel data
                parcel.readInt().let { size ->
                        ArrayList<Rules>(size).apply {
                                // Each entry is rebuilt by Rules.CREATOR, so it must consume
                                // exactly what Rules.writeToParcel wrote.
                                repeat(size) { add(Rules.CREATOR.createFromParcel(parcel)) }
                        }
                },
                parcel.createStringArrayList()!!) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(applies_to)
                parcel.writeInt(if (emp_rule_saved) 1 else 0)
                parcel.writeStringList(employee_list)
                // Writing the size first lets the reader know how many Rules entries follow, e.g.
                // 2 then two entries.
                parcel.writeInt(rules_attributes.size)
                for (rules in rules_attributes) {
                        rules.writeToParcel(parcel, flags)
                }
                parcel.writeStringList(post_videos)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Lets Android rebuild a CreateNewPost from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<CreateNewPost> {
                override fun createFromParcel(parcel: Parcel): CreateNewPost {
                        return CreateNewPost(parcel)
                }

                override fun newArray(size: Int): Array<CreateNewPost?> {
                        return arrayOfNulls(size)
                }
        }
}
