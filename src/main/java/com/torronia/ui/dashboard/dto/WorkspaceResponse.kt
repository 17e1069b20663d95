package com.torronia.ui.dashboard.dto

/**
 * WorkspaceResponse class to represent a list of workspaces
 */
class WorkspaceResponse : ArrayList<WorkspaceResponseItem>()
