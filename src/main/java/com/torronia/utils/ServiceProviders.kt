/*
 * Defines telephony provider names as string constants, spelled with differing letter case.
 */
package com.torronia.utils

object ServiceProviders {
    const val PLIVO:String = "Plivo"
    const val VONAGE:String = "Vonage"
    const val TELNYX:String = "telnyx"
    const val TWILIO:String = "twilio"
}
