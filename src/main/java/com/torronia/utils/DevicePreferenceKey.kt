/*
 * String keys naming the stored device key and device id.
 */
package com.torronia.utils

object DevicePreferenceKey {
    const val DEVICE_KEY = "DeviceKey"
    const val DEVICE_ID_KEY = "DeviceId"
}
