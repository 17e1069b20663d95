/*
 * Wraps a Number with its own id and a mutable isSelected flag that can be toggled in place, and
 * parcels the id, then the flag as an int, then the nested Number's fields inline.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcel
import android.os.Parcelable

data class NumberListResponseItem(
    val id: String,
    var isSelected: Boolean,
    val number: Number
) : Parcelable {
    /**
     * The flag travels as 1 or 0, and Number's creator reads straight from the current parcel
     * position, so this order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        Number.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isSelected) 1 else 0)
        number.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberListResponseItem> {
        override fun createFromParcel(parcel: Parcel): NumberListResponseItem {
            return NumberListResponseItem(parcel)
        }

        override fun newArray(size: Int): Array<NumberListResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
