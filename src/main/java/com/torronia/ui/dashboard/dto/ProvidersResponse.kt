package com.torronia.ui.dashboard.dto

/**
 * ProvidersResponse class to represent a list of providers
 */
class ProvidersResponse : ArrayList<ProvidersResponseItem>()
