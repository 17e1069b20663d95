/*
 * Pairs title and description string resource ids with a mutable enabled flag.
 */
package com.torronia.ui.dashboard.fragments.account.model

data class PushNotification(
    val title: Int,
    val description: Int,
    var isEnabled: Boolean
)
