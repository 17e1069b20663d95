package com.torronia.ui.dashboard.fragments.contacts.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A saved contact as the contacts API returns it. Parcelable so navigation can put it in a Bundle.
 */
@Parcelize
data class ContactResponse(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("email") val email: String?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("number") val contactNumber: ContactNumber
) : Parcelable

/**
 * country holds the alpha code at index 0 and the country name at index 1.
 */
@Parcelize
data class ContactNumber(
    @SerializedName("number") val phoneNumber: String,
    @SerializedName("country") val country: List<String>
) : Parcelable
