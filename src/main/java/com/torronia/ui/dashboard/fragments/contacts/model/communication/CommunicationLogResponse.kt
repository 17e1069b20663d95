/*
 * Holds a communication log id, which Gson reads from the JSON key id.
 */
package com.torronia.ui.dashboard.fragments.contacts.model.communication

import com.google.gson.annotations.SerializedName

data class CommunicationLogResponse(
    @SerializedName("id") val id: String
)
