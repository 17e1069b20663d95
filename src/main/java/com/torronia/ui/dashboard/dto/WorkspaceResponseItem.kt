/*
 * Holds one workspace's id, name, status and timestamps, all as plain strings.
 */
package com.torronia.ui.dashboard.dto

data class WorkspaceResponseItem(
    val createdAt: String,
    val id: String,
    val modifiedAt: String,
    val name: String,
    val status: String
)
