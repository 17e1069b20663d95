/*
 * Lets an ErrorType travel inside a Parcel by writing only the enum constant's name and restoring
 * it with valueOf on read, so the writer and the reader must agree on the enum's constant names.
 */
package com.torronia.ui.errorState

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable holder for an [ErrorType].
 */
data class ErrorState(
    val errorType: ErrorType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorType.name)
    }

    companion object CREATOR : Parcelable.Creator<ErrorState> {
        override fun createFromParcel(parcel: Parcel): ErrorState {
            return ErrorState(ErrorType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
