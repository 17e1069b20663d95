/*
 * Turns raw phone number text into space-grouped display text. format returns anything containing
 * a letter unchanged. Text starting with + goes through PhoneNumberUtil to split off the country
 * code, and the rest is regrouped by getFormattedNumber, which keeps only digits, *, + and #. The
 * typing variant of formatPhoneNumber reuses getFormattedNumber and moves the cursor by counting
 * the characters that were kept.
 */
package com.torronia.utils

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject

class PhoneNumberFormatter @Inject constructor(private val phoneNumberUtil: PhoneNumberUtil) {

    fun format(unformattedPhoneNumber: String): String {
        val isAlphanumeric = "[a-z]".toRegex().containsMatchIn(unformattedPhoneNumber.lowercase())
        return if (isAlphanumeric){
            unformattedPhoneNumber
        }else{
            if (unformattedPhoneNumber.startsWith("+")){
                val parse = try {
                    phoneNumberUtil.parse(unformattedPhoneNumber, null)
                } catch (e: NumberParseException) {
                    e.printStackTrace()
                    null
                } ?: return getFormattedNumber(unformattedPhoneNumber)
                val formatted = try {
                    phoneNumberUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                // INTERNATIONAL output puts the country code before the first space, so text up to
                // that space becomes preCode and everything after it is regrouped; if formatting
                // threw, both parts are empty.
                val preCode = formatted.substringBefore(" ")
                val number = formatted.substringAfter(" ")
                "$preCode ${getFormattedNumber(number)}"
            }else{
                getFormattedNumber(unformattedPhoneNumber)
            }
        }
    }
}

private fun getFormattedNumber(phoneNumber: String): String {
    // Strips every character except digits, *, + and #.
    var formattedPhoneNumber = phoneNumber.replace("[^\\d*+#]".toRegex(), "")
    val textLength = formattedPhoneNumber.length
    return when {
        formattedPhoneNumber.isEmpty() -> return ""
        // Ten or more characters become 3, 3 and the rest, e.g. "5551234567" gives "555 123 4567";
        // from 4 to 9 characters they are cut into threes, e.g. "12345" gives "123 45".
        textLength >= 10 -> {
            val num1 = formattedPhoneNumber.substring(0, 3)
            val num2 = formattedPhoneNumber.substring(3, 6)
            val num3 = formattedPhoneNumber.substring(6)
            formattedPhoneNumber = "$num1 $num2 $num3"
            formattedPhoneNumber
        }
        textLength >= 4 -> {
            formattedPhoneNumber =
                formattedPhoneNumber.chunked(3)
                    .joinToString(" ")
            formattedPhoneNumber
        }
        else -> formattedPhoneNumber
    }
}

/**
 * Formats a number for display, as PhoneNumberFormatter does.
 */
fun formatPhoneNumber(number: String, context: Context): String =
    PhoneNumberFormatter(PhoneNumberUtil.createInstance(context)).format(number)

/**
 * Regroups a number as it is typed and reports through onCursorPosition where the cursor belongs
 * in the result: after as many number characters as were before it in text. When shouldFormat is
 * false, text is returned unchanged and no position is reported.
 */
fun formatPhoneNumber(
    text: String,
    cursorPosition: Int,
    shouldFormat: Boolean,
    onCursorPosition: (Int) -> Unit
): String {
    if (!shouldFormat) return text
    val formatted = getFormattedNumber(text)
    val isNumberChar = { c: Char -> c.isDigit() || c in "*+#" }
    val charsBeforeCursor = text.take(cursorPosition).count(isNumberChar)
    var position = 0
    var counted = 0
    // Skips the spaces that regrouping added, stopping after as many number characters as preceded
    // the cursor; e.g. cursor 4 in "1234" lands at 5 in "123 4".
    while (position < formatted.length && counted < charsBeforeCursor) {
        if (isNumberChar(formatted[position])) counted++
        position++
    }
    onCursorPosition(position)
    return formatted
}
