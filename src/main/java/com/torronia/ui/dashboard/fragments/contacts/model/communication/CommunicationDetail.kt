package com.torronia.ui.dashboard.fragments.contacts.model.communication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The communication log a message or contact belongs to. Parcelled by hand, because Contact reads
 * it back through CREATOR.
 */
data class CommunicationDetail(
    @SerializedName("id") val id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommunicationDetail> {
        override fun createFromParcel(parcel: Parcel) = CommunicationDetail(parcel.readString())

        override fun newArray(size: Int): Array<CommunicationDetail?> = arrayOfNulls(size)
    }
}
