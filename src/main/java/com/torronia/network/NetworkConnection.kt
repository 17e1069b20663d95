package com.torronia.network

/**
 * Log tag for this file; private, so only visible here.
 */
private const val TAG = "NetworkConnection"
