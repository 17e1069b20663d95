/*
 * Holds one message record, with its numbers, status flags, timestamps and attached contact and
 * communication details, as a value that can be passed between Android components.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcelable
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationDetail
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so both nested types must be types it can write; every
 * property is nullable, and only communicationDetails takes a differently named JSON key.
 */
@Parcelize
data class MessageListResponse(
    val common_id: String?,
    val created_at: String?,
    val delivered_at: String?,
    val from_number: String?,
    val id: String?,
    val message_status: String?,
    val message_type: String?,
    val status: Boolean?,
    val text: String?,
    val to_number: String?,
    val read_status: Boolean?,
    val contact_details: ContactDetails?,
    @SerializedName("communication_details")
    val communicationDetails: CommunicationDetail?
) : Parcelable
