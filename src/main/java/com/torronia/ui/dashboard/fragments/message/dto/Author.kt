/*
 * Parcelable record of a user's email and id for Android bundles.
 */
package com.torronia.ui.dashboard.fragments.message.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val email: String,
    val id: String
) : Parcelable
