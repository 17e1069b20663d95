/*
 * Single-field Gson request body that sends number under the JSON key "number".
 */
package com.torronia.ui.dashboard.dto

import com.google.gson.annotations.SerializedName

data class NumberRequest(@SerializedName("number") val number: String)
