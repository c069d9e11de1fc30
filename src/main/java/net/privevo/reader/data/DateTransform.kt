package net.privevo.reader.data

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the GraphQL backend sends them (ISO 8601, with or without time and fraction).
 */
object DateTransform {

    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /** Null when the text is in none of the forms. A date without zone is taken as UTC. */
    @JvmStatic
    fun getDate(text: String): Date? {
        for (pattern in patterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                return format.parse(text)
            } catch (ignored: ParseException) {
            }
        }
        return null
    }

    /** A date as the UI shows it (a review's date), in the device's locale; "" for none. */
    @JvmStatic
    fun getDateString(date: Date?): String = date?.let { DateFormat.getDateInstance().format(it) } ?: ""

    /** A date with its time (the last sync), in the device's locale; "" for none. */
    @JvmStatic
    fun getDateAndTimeString(date: Date?): String = date?.let { DateFormat.getDateTimeInstance().format(it) } ?: ""
}
