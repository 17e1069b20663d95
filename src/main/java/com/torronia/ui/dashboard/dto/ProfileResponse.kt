/*
 * Gson fills this profile from JSON, and Parcelize lets it be passed as a Parcelable. The nested
 * user keeps its name list private and exposes only a joined full name.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("user")
    val user: User
) : Parcelable {
    @Parcelize
    data class User(
        @SerializedName("email")
        val email: String,
        @SerializedName("name")
        private val name: List<String>
    ) : Parcelable {
        private fun getFirstName() = name[0]
        private fun getLastName() = name[1]

        /**
         * The name list needs at least two items, so ["A","B"] gives "A B" and any later items are
         * ignored.
         */
        val fullName get() = "${getFirstName()} ${getLastName()}"
    }
}
