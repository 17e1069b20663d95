/*
 * Holds a phone number with its id, name and optional country list, and implements Parcelable by
 * hand so it can be passed between Android components.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcel
import android.os.Parcelable

data class Number(
    val country: List<String>?,
    val id: String,
    val name: String,
    val number: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: country list, id, name, number.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * NumberListResponseItem writes this output inline inside its own parcel, so changing the
     * field order here breaks both classes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(country)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Number> {
        override fun createFromParcel(parcel: Parcel): Number {
            return Number(parcel)
        }

        override fun newArray(size: Int): Array<Number?> {
            return arrayOfNulls(size)
        }
    }
}
