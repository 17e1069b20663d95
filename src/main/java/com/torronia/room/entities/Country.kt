/*
 * Describes one country as a Room row, a Gson-parsed JSON object and a Parcelable. JSON keys map
 * through SerializedName and table columns through ColumnInfo; sid, the primary key, has no JSON
 * name of its own.
 */
package com.torronia.room.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Every parameter has a default, so a JSON object without sid gets a new random UUID as its key.
 */
@Parcelize
@Entity
data class Country(
    @PrimaryKey
    val sid: String = UUID.randomUUID().toString(),
    @SerializedName("alphaTwoCode")
    @ColumnInfo(name = "ALPHA_CODE")
    val alphaCode: String? = "",

    /** Country's dialing code (e.g. 91 for India)  */
    @SerializedName("dialingCode")
    @ColumnInfo(name = "DIALING_CODE")
    val dialingCode: String? = "",

    @SerializedName("flagUrl")
    @ColumnInfo(name = "FLAG_URL")
    val flagUrl: String? = "",

    @SerializedName("id")
    @ColumnInfo(name = "COUNTRY_ID")
    val id: String = "",

    @SerializedName("name")
    @ColumnInfo(name = "COUNTRY_NAME")
    val name: String? = "",

    /** Should country be selected by default  */
    @ColumnInfo(name = "COUNTRY_SELECTED")
    val isSelected: Boolean? = false
) : Parcelable
