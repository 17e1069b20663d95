/*
 * Carries the details of one call between Android components as a Parcelable: number and profile
 * data, the from and to numbers, a display name and an optional Twilio CallInvite. The secondary
 * constructor and writeToParcel must read and write fields in exactly the same order, and CREATOR
 * routes unparcelling through that constructor. callingName is the only mutable field.
 */
package com.torronia.ui.calling.data

import android.os.Parcel
import android.os.Parcelable
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.twilio.voice.CallInvite
import kotlinx.parcelize.parcelableCreator

data class CallDetails(
    val numberDetails: NumberListResponseItem? = null,
    val userProfile: ProfileResponse? = null,
    val fromNumber: String?,
    var callingName: String?,
    val callInvite: CallInvite?,
    val toNumber: String?
): Parcelable {
    /**
     * Each nested object is read only after a nonzero presence flag, mirroring writeToParcel. For
     * example, a null userProfile is written as a single 0 and read back as null without consuming
     * further data. NumberListResponseItem is rebuilt through its CREATOR, and ProfileResponse
     * through the parcelize-generated creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NumberListResponseItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<ProfileResponse>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CallDetails::class.java.classLoader),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable nested parcelables are prefixed with a presence flag
        if (numberDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            numberDetails.writeToParcel(parcel, flags)
        }
        if (userProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userProfile.writeToParcel(parcel, flags)
        }
        parcel.writeString(fromNumber)
        parcel.writeString(callingName)
        // callInvite is written with writeParcelable, so the constructor reads it back with
        // readParcelable using this class's class loader.
        parcel.writeParcelable(callInvite, flags)
        parcel.writeString(toNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallDetails> {
            override fun createFromParcel(parcel: Parcel): CallDetails {
                return CallDetails(parcel)
            }

            override fun newArray(size: Int): Array<CallDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
