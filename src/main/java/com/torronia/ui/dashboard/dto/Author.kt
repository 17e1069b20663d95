/*
 * Holds an author's nullable email and id plus a list of names, made Parcelable by hand so it can
 * be written into and rebuilt from an Android Parcel.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val email: String?,
    val id: String?,
    val name: List<String>
) : Parcelable {

    /**
     * The write order of email, id, then names must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(id)
        parcel.writeStringList(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            // A null list read back would throw at the !!.
            return Author(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
