/*
 * Gson maps the plan_name, plan_type and trial_days JSON keys onto shorter property names; id
 * keeps its key.
 */
package com.torronia.ui.dashboard.dto

import com.google.gson.annotations.SerializedName

data class Plan(
    val id: String,
    @SerializedName("plan_name")
    val name: String,
    @SerializedName("plan_type")
    val type: String,
    @SerializedName("trial_days")
    val trialDays: Int
)
