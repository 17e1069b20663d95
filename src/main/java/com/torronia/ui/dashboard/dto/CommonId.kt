/*
 * Wraps one id string as a Parcelable for passing between Android components.
 */
package com.torronia.ui.dashboard.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonId(val commonId: String) : Parcelable
