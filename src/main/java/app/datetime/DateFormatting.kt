/*
 * Turns epoch-millisecond TimeEpoch values into Jalali date and time strings with Persian digits,
 * and into day comparisons. Each public formatter converts the millis to a LocalDateTime in the
 * system default zone through toDateTime. It then hands off to private LocalDateTime formatters,
 * which take calendar fields from toJalali and weekday and month names from Context string
 * resources. The day helpers compare either raw millisecond differences or local calendar dates.
 */
package app.datetime

import android.content.Context
import java.util.Calendar
import java.util.TimeZone
import jalali.toJalali
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import persian.toPersianDigits
import persistence.longPref
import taxi.tap30.driver.core.R
import taxi.tap30.driver.core.entity.Tap30Date
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * Formats the time as hour:minute, padding each part to two Persian digits.
 */
fun LocalDateTime.formatTime(): String {
    // Only values under 10 get a leading Persian zero, so 9 becomes two digits while 14 stays as
    // it is; minutes follow the same rule.
    val hour: String = if (hour < 10) {
        "${0.toPersianDigits(false)}${hour.toPersianDigits(false)}"
    } else {
        hour.toPersianDigits(false)
    }
    val minute: String = if (minute < 10) {
        "${0.toPersianDigits(false)}${minute.toPersianDigits(false)}"
    } else minute.toPersianDigits(false)

    return "$hour:$minute"
}

/**
 * Formats the Jalali date as year/month/day with Persian digits.
 */
private fun LocalDateTime.formatJalaliDate(): String {
    val jalaliDate = toJalali()
    // The Jalali month is zero-based here, matching formatMonthName where 0 maps to farvardin, so
    // one is added; day and month are not zero-padded, unlike formatTime.
    val month: String = (jalaliDate.month + 1).toPersianDigits(false)
    val day: String = (jalaliDate.date).toPersianDigits(false)
    val year: String = (jalaliDate.year).toPersianDigits(false)

    return "$year/$month/$day"
}

/**
 * Formats weekday, day, month name, year and time.
 */
private fun LocalDateTime.formatDateTime(context: Context): String {
    val weekdayDate = formatWeekdayDate(context)
    val year: String = (toJalali().year).toPersianDigits(false)
    val time = formatTime()
    return "$weekdayDate $year - $time"
}

/**
 * Formats the weekday name followed by the Jalali day and month name.
 */
private fun LocalDateTime.formatWeekdayDate(context: Context): String {
    val date: String = toJalali().date.toPersianDigits(false)
    val dayOfWeek = when (dayOfWeek) {
        DayOfWeek.SATURDAY -> context.getString(R.string.saturday)
        DayOfWeek.SUNDAY -> context.getString(R.string.sunday)
        DayOfWeek.MONDAY -> context.getString(R.string.monday)
        DayOfWeek.TUESDAY -> context.getString(R.string.tuesday)
        DayOfWeek.WEDNESDAY -> context.getString(R.string.wednesday)
        DayOfWeek.THURSDAY -> context.getString(R.string.thursday)
        DayOfWeek.FRIDAY -> context.getString(R.string.friday)
        else -> ""
    }
    val month = formatMonthName(context)
    return "$dayOfWeek، $date $month"
}

/**
 * Formats month number to it's Persian equivalent.
 */
private fun LocalDateTime.formatMonthName(context: Context): String {
    // Maps the zero-based Jalali month index to its resource name; an index outside 0 to 11 yields
    // an empty string.
    return when (toJalali().month) {
        0 -> context.getString(R.string.farvardin)
        1 -> context.getString(R.string.ordibehesht)
        2 -> context.getString(R.string.khordad)
        3 -> context.getString(R.string.tir)
        4 -> context.getString(R.string.mordad)
        5 -> context.getString(R.string.shahrivar)
        6 -> context.getString(R.string.mehr)
        7 -> context.getString(R.string.aban)
        8 -> context.getString(R.string.azar)
        9 -> context.getString(R.string.dey)
        10 -> context.getString(R.string.bahman)
        11 -> context.getString(R.string.esfand)
        else -> ""
    }
}


// Constants

private const val ONE_DAY_MILLISECONDS = 1000 * 60 * 60 * 24

// Methods

fun TimeEpoch.daysDiff(other: TimeEpoch): Int? {
    // Gives whole days only when the receiver is strictly later; equal or earlier times give null.
    // Integer division truncates, so a 36-hour gap gives 1 and a 23-hour gap gives 0.
    return if (timeEpoch > other.timeEpoch) {
        ((timeEpoch - other.timeEpoch) / ONE_DAY_MILLISECONDS).toInt()
    } else {
        null
    }
}

fun TimeEpoch.daysFromNow(): Int? {
    // A future receiver gives the days until then, and now or the past gives null; calendar
    // timeInMillis is epoch millis whatever zone the calendar uses.
    return daysDiff(TimeEpoch(currentUtcMillis()))
}

fun TimeEpoch.isInASameDay(other: TimeEpoch): Boolean {
    // Compares calendar dates in the system default zone, so two instants an hour apart across
    // local midnight count as different days.
    return timeEpoch.toDateTime().isSameDay(other.timeEpoch.toDateTime())
}

fun TimeEpoch.remainingMilliSeconds(): Long {
    // Negative once the receiver has passed.
    return timeEpoch.minus(System.currentTimeMillis())
}

fun TimeEpoch.synchronizeWithServer(): TimeEpoch {
    // The offset is read through the longPref delegate under the "server_time" key and subtracted
    // from the receiver; a stored 0 leaves the instant unchanged.
    val serverTime: Long by longPref("server_time")
    return TimeEpoch(timeEpoch.minus(serverTime))
}

fun TimeEpoch.toJalaliDateExpression(): String = timeEpoch.toDateTime().formatJalaliDate()

fun TimeEpoch.toJalaliDateTimeExpression(context: Context): String = timeEpoch.toDateTime().formatDateTime(context)

fun TimeEpoch.toJalaliDayMonthExpression(context: Context): String {
    val dateTime = timeEpoch.toDateTime()
    val day: String = (dateTime.toJalali().date).toPersianDigits(false)
    val month: String = dateTime.formatMonthName(context)
    return "$day $month"
}

fun TimeEpoch.toJalaliShortDateExpression(context: Context): String = timeEpoch.toDateTime().formatWeekdayDate(context)

fun TimeEpoch.toJalaliTimeExpression(): String = timeEpoch.toDateTime().formatTime()

fun TimeEpoch.toTap30Date(): Tap30Date {
    // Today and yesterday come from the device clock in the system default zone, and the receiver
    // is converted the same way, so only the local date decides the result, not the time of day.
    val now = LocalDateTime.now().toLocalDate()
    val yesterday = LocalDateTime.now().minusDays(1).toLocalDate()
    val other = timeEpoch.toDateTime().toLocalDate()
    return when (other) {
        now -> Tap30Date.TODAY
        yesterday -> Tap30Date.YESTERDAY
        else -> Tap30Date.OTHER
    }
}

/**
 * @receiver epoch millis value.
 * @return LocalDateTime of the epoch millis value in the system default zone.
 */
private fun Long.toDateTime(): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
}

/**
 * @return Utc formatted milliseconds from epoch.
 */
private fun currentUtcMillis(): Long {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    return calendar.timeInMillis
}

/**
 * @param other date to compare.
 * @return true if @this and @other are in a same day.
 */
private fun LocalDateTime.isSameDay(other: LocalDateTime): Boolean {
    return year == other.year &&
            month == other.month &&
            dayOfMonth == other.dayOfMonth
}
