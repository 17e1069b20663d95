/*
 * Holds a fixed integer request code shared across the app.
 */
package com.torronia.utils

object RequestCode {
    const val APP_UPDATE_REQUEST_CODE = 12
}
