/*
 * Holds one mutable, process-wide flag, which starts as false.
 */
package com.torronia.utils

object APP_STATUS {
    var IS_APP_ON = false
}
