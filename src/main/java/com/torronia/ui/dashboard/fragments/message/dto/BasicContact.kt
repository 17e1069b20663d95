/*
 * Parcelable pair of a contact's display name and phone number.
 */
package com.torronia.ui.dashboard.fragments.message.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicContact(
    val contactName: String,
    val contactNumber: String
) : Parcelable
