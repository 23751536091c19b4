/*
 * Carries one lesson audio's metadata across a Parcel. It writes eight fields and reads them back
 * in the same order through the CREATOR companion.
 */
package com.telnezo.jp.services.media.audioservice

import android.os.Parcel
import android.os.Parcelable

/**
 * One audio of a lesson, as handed to the media service in the "com.telnezo.jp.tracks" extra.
 */
data class AudioTrack(
    val title: String,
    val type: String,
    val isDownloaded: Boolean,
    val url: String,
    val lessonNumber: Int,
    val lessonId: Int,
    val pathId: Int,
    val pathTitle: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
        // The Boolean is stored as 1 or 0. On reading, only 1 counts as true.
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeString(url)
        parcel.writeInt(lessonNumber)
        parcel.writeInt(lessonId)
        parcel.writeInt(pathId)
        parcel.writeString(pathTitle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AudioTrack> {
        /**
         * The reads must follow the order of writeToParcel exactly. A string that comes back null
         * makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = AudioTrack(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt() == 1, parcel.readString()!!,
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AudioTrack?> = arrayOfNulls(size)
    }
}
