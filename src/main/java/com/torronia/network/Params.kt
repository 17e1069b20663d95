/*
 * Holds a call identifier, the caller and callee names and numbers, and the display direction.
 */
package com.torronia.network

data class Params(
        val callID: String,
        val callee_id_name: String,
        val callee_id_number: String,
        val caller_id_name: String,
        val caller_id_number: String,
        val display_direction: String)
