/*
 * Holds one call record and moves it between Android components as a Parcelable. The record covers
 * numbers, country, author, status, timestamps, duration and ids. Strings are written directly,
 * while country, author and callduration each get an int presence flag before their value. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, since one
 * extra or missing read shifts every later field. from_number and contactName are the only mutable
 * fields.
 */
package com.torronia.ui.calling.data

import android.os.Parcel
import android.os.Parcelable
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.Author
import kotlinx.parcelize.parcelableCreator

data class FcmNewCall(
    val to_number: String?,
    val country: Country?,
    val call_status: String?,
    val author: Author?,
    var from_number: String?,
    val call_at: String?,
    val created_at: String?,
    val call_state: String?,
    val callduration: Long?,
    val id: String?,
    val common_id: String?,
    var contactName: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Country>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(to_number)
        // Nullable values are prefixed with a presence flag
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        parcel.writeString(call_status)
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        parcel.writeString(from_number)
        parcel.writeString(call_at)
        parcel.writeString(created_at)
        parcel.writeString(call_state)
        if (callduration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(callduration)
        }
        parcel.writeString(id)
        parcel.writeString(common_id)
        parcel.writeString(contactName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FcmNewCall> {
            override fun createFromParcel(parcel: Parcel): FcmNewCall {
                return FcmNewCall(parcel)
            }

            override fun newArray(size: Int): Array<FcmNewCall?> {
                return arrayOfNulls(size)
            }
        }
    }
}
