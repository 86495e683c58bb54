package persian

import java.text.NumberFormat
import java.util.Locale

/**
 * The digits 0-9 in this text written as Persian digits; other characters stay.
 */
fun String.toPersianDigits(): String =
    map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")

/**
 * The number in Persian digits; [grouped] puts a separator between thousands (12,500).
 */
fun Number.toPersianDigits(grouped: Boolean = true): String =
    (if (grouped) NumberFormat.getIntegerInstance(Locale.US).format(this) else toString()).toPersianDigits()
