/*
 * Gson-serialized contact payload: phoneNumber goes out under "number", businessName under
 * "organization", and address defaults to an empty string, not null.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

import com.google.gson.annotations.SerializedName

data class AddEditContactRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("number") val phoneNumber: String,
    @SerializedName("email") val email: String?,
    @SerializedName("organization") val businessName: String?,
    @SerializedName("address") var address: String = ""
)
