/*
 * Contact that Gson fills from snake_case keys and that is parcelled by hand. createFromParcel
 * must read fields in exactly the order writeToParcel writes them. Nested Country and
 * CommunicationDetail are written inline by their own writeToParcel.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

import android.os.Parcel
import android.os.Parcelable
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationDetail
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Contact(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("country") val country: Country?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("communication_details") val communicationDetails: CommunicationDetail?
) : Parcelable {

    /**
     * Strings are written directly because writeString accepts null, but the Boolean and the two
     * nested objects are each preceded by an int presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(id)
        this.writeString(name)
        this.writeString(email)
        if (status == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            // Status becomes a second int, 1 for true, so null, false and true are written as 0,
            // then 1 0, then 1 1.
            this.writeInt(if (status) 1 else 0)
        }
        if (country == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            // Country is written inline rather than through writeParcelable, so the reader must
            // call the Country creator directly instead of readParcelable.
            country.writeToParcel(this, flags)
        }

        this.writeString(createdAt)
        this.writeString(organization)
        this.writeString(phoneNumber)
        if (communicationDetails == null) {
            this.writeInt(0)
        } else {
            this.writeInt(1)
            communicationDetails.writeToParcel(this, flags)
        }

    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Contact> {
        // Nullable fields are preceded by a presence flag (0 = null)
        override fun createFromParcel(source: Parcel): Contact = Contact(
            source.readString(),
            source.readString()!!,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else parcelableCreator<Country>().createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) CommunicationDetail.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = Creator()
    }
}
