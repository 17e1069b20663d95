/*
 * Parcelable pair of a contact id and name, either of which may be null.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactDetails(
    val id: String?,
    val name: String?
) : Parcelable
