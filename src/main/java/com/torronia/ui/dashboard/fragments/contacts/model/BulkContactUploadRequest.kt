/*
 * Wraps a list of contact payloads in one object under contacts.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

data class BulkContactUploadRequest(
    val contacts: List<AddEditContactRequest>
)
