package com.torronia.ui.dashboard.fragments.contacts.model

/**
 * What the contact detail screen shows for one thread number. contactResponse is null for an
 * unsaved number.
 */
data class ContactDetailData(
    val savedContact: Boolean,
    val contactName: String,
    val contactNumber: String,
    val addEditButtonContactDetail: ContactDetailButtonDetail,
    val blockButtonContactDetail: ContactDetailButtonDetail,
    val isBlocked: Boolean,
    val blockedId: String,
    val contactResponse: ContactResponse?
)
