/*
 * Carries the pathway screen's arguments as a Parcelable, so they can be written to a Parcel and
 * rebuilt from one.
 */
package com.telnezo.jp.presentation.screens.pathway.viewModel

import android.os.Parcel
import android.os.Parcelable

class PathwayArgs(val pathId: Int,
                  val pathTitle: String,
                  private val levelName: String,
                  val isOffline: Boolean,
                  val type: String) : Parcelable {

    /**
     * Fields go out in the same order in which createFromParcel reads them back, and the Boolean
     * is stored as one byte: 1 for true, 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pathId)
        parcel.writeString(pathTitle)
        parcel.writeString(levelName)
        parcel.writeByte(if (isOffline) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PathwayArgs> {
        /**
         * Reads in write order. Any non-zero byte becomes true, and a null string throws at the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): PathwayArgs {
            return PathwayArgs(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte() != 0.toByte(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PathwayArgs?> {
            return arrayOfNulls(size)
        }
    }
}
