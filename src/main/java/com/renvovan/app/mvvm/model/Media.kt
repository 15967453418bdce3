/*
 * Holds one media URL with photo and video flags, made Parcelable by hand so it can be passed
 * through Android parcels.
 */
package com.renvovan.app.mvvm.model

import android.os.Parcel
import android.os.Parcelable

data class Media(var isPhoto: Boolean = false, var isVideo: Boolean = false, var media_url: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            override fun createFromParcel(source: Parcel): Media = Media(source)
            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes: two ints as booleans, then the URL, so reordering
     * either side breaks decoding; the !! throws if the URL read back is null.
     */
    private constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isPhoto) 1 else 0))
        writeInt((if (isVideo) 1 else 0))
        writeString(media_url)
    }
}
