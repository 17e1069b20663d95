package com.torronia.ui.dashboard.fragments.contacts.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Label and icon of a contact detail action button, as resource ids.
 */
data class ContactDetailButtonDetail(
    @StringRes val label: Int,
    @DrawableRes val drawable: Int
)
