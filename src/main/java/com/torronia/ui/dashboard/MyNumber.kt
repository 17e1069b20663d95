/*
 * Holds one number's id, title, value text and selection flag.
 */
package com.torronia.ui.dashboard

data class MyNumber(
    val id: Int,
    val numberTitle: String,
    val numberValue: String,
    val isSelected: Boolean
)
