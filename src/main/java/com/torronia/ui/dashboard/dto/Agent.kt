/*
 * Holds an agent's email, id and name; Serializable allows Java serialization.
 */
package com.torronia.ui.dashboard.dto

import java.io.Serializable

data class Agent(
    val email: String,
    val id: String,
    val name: String
) : Serializable
