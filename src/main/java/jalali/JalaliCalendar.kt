package jalali

import org.threeten.bp.LocalDateTime

/**
 * A date of the Jalali (Persian) calendar. [month] counts from 0 (farvardin), [date] is the day of
 * the month from 1.
 */
data class JalaliDate(val year: Int, val month: Int, val date: Int)

private val GREGORIAN_DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

/**
 * The Jalali date of this date-time's day, e.g. 2024-03-20 gives 1403/0/1.
 */
fun LocalDateTime.toJalali(): JalaliDate {
    val gy = year
    val gm = monthValue
    val gy2 = if (gm > 2) gy + 1 else gy
    // Days counted from a fixed epoch; the Jalali calendar repeats every 12053 days (33 years).
    var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            dayOfMonth + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1]
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        jy += (days - 1) / 365
        days = (days - 1) % 365
    }
    // The first six months have 31 days, the next five 30, the last 29 or 30.
    return if (days < 186) {
        JalaliDate(jy, days / 31, 1 + days % 31)
    } else {
        JalaliDate(jy, 6 + (days - 186) / 30, 1 + (days - 186) % 30)
    }
}
