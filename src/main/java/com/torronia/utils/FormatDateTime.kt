/*
 * Turns server timestamps and second counts into display text. Timestamps are parsed as ISO
 * date-times, treated as UTC and moved into the device's zone before being labelled by day or
 * formatted as a clock time.
 */
package com.torronia.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

fun dateTimeFormat(dateTime: LocalDateTime): String {
    val today = LocalDate.now()
    val date = dateTime.toLocalDate()
    // Negative for past dates: 0 gives "Today", -1 gives "Yesterday", and any other day, future
    // ones included, gives the short month name and a two-digit day in the default locale.
    val daysBetween = ChronoUnit.DAYS.between(today, date)

    return when {
        daysBetween == 0L -> "Today"
        daysBetween == -1L -> "Yesterday"
        else -> {
            val formatter = DateTimeFormatter.ofPattern("MMM dd")
            dateTime.format(formatter)
        }
    }
}

 /**
  * Only the first character changes case; null and empty input come back unchanged.
  */
 fun capitalizeFirstLetter(str: String?): String? {
     if (str == null || str.isEmpty()) {
         return str
     }
     return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
 }

fun formatDate(createdAt: String): String {
    val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    // ISO_DATE_TIME accepts an offset, but converting to LocalDateTime drops it, so the wall time
    // is always read as UTC.
    val dateTime = LocalDateTime.parse(createdAt, dateTimeFormatter)
    return dateTimeFormat(dateTime.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime())
}

fun dateToTime(createdAt: String): String {
    val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    val dateTime = LocalDateTime.parse(createdAt, dateTimeFormatter)
    val sourceZoneId = ZoneId.of("UTC")
    val targetZoneId = ZoneId.systemDefault()
    val timeInUTC = dateTime.atZone(sourceZoneId)
    val timeInCurrentZone = timeInUTC.withZoneSameInstant(targetZoneId).toLocalDateTime()
    // A 12-hour clock with a marker, so 14:05 local time shows as "02:05 PM".
    val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
    val formattedTime = timeInCurrentZone.format(timeFormatter)
    return formattedTime
}

fun formatDuration(callSummary: String): String {
    // The summary must be a whole number of seconds, or toInt throws; 125 gives "2 min 5 sec" and
    // 45 gives "45 sec".
    val time = callSummary.toInt()
    val second: Int = time % 60
    val minute: Int = time / 60
    return if (minute == 0) "$second sec"
    else "$minute min $second sec"
}

fun formatTime(second: Int): String {
    val minute = (second / 60)
    val currSecond = (second % 60)
    // Minutes are not capped at an hour, so 125 gives "02:05" and 6000 gives "100:00".
    return String.format("%02d:%02d", minute, currSecond)
}
