/*
 * Holds one newsfeed post and makes it Parcelable so Android can pass it between components. The
 * secondary constructor rebuilds a post by reading fields in exactly the order writeToParcel
 * writes them, and CREATOR routes parcel reads to that constructor. Booleans travel as ints, and
 * the media list travels as a count followed by each item.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class NewsfeedData(
    var comment_count: String,
    var end_date: String,
    var id: String,
    var isPinnedPost: Boolean=false,
    var isPopupPost: Boolean=false,
    var is_deletable: Boolean=false,
    var is_editable: Boolean=false,
    var is_media_present: Boolean=false,
    var like_count: String,
    var is_liked: Boolean=false,
    var media: ArrayList<Media>,
    var post_description: String,
    var post_name: String,
    var post_time: String,
    var post_title: String,
    var profile_pic_url:String="",
    var start_date: String,
    var type: String
)
:Parcelable
{
    // Reads must match the write order field by field, because swapping any two shifts every later
    // value onto the wrong property.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() !=0,
        parcel.readInt() !=0,
        parcel.readInt() !=0,
        parcel.readInt() !=0,
        parcel.readInt() !=0,
        parcel.readString()!!,
        parcel.readInt() !=0,
        // media is written as its size followed by each item
        parcel.readInt().let { size ->
            val list = ArrayList<Media>(size)
            // Each Media consumes its own bytes from the same parcel, so the count must be read
            // first; a size of 0 yields an empty list and reads nothing.
            for (i in 0 until size) {
                list.add(Media.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(comment_count)
            parcel.writeString(end_date)
            parcel.writeString(id)
            // Booleans are written as 1 or 0, and the constructor turns any nonzero int back into
            // true.
            parcel.writeInt(if (isPinnedPost == true) 1 else 0)
            parcel.writeInt(if (isPopupPost == true) 1 else 0)
            parcel.writeInt(if (is_deletable == true) 1 else 0)
            parcel.writeInt(if (is_editable == true) 1 else 0)
            parcel.writeInt(if (is_media_present == true) 1 else 0)
            parcel.writeString(like_count)
            parcel.writeInt(if (is_liked == true) 1 else 0)
            // Writing the size first tells the reader how many Media to read, so two items are
            // written as 2 followed by both entries.
            parcel.writeInt(media.size)
            for (data in media) {
                // Media is written inline without a class name, which matches the direct
                // Media.CREATOR read in the constructor.
                data.writeToParcel(parcel, flags)
            }
            parcel.writeString(post_description)
            parcel.writeString(post_name)
            parcel.writeString(post_time)
            parcel.writeString(post_title)
            parcel.writeString(profile_pic_url)
            parcel.writeString(start_date)
            parcel.writeString(type)
        }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsfeedData> {
        override fun createFromParcel(parcel: Parcel): NewsfeedData {
            return NewsfeedData(parcel)
        }

        override fun newArray(size: Int): Array<NewsfeedData?> {
            return arrayOfNulls(size)
        }
    }

}
