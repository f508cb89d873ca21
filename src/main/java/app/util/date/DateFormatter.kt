/*
 * Formats epoch milliseconds as text with a fixed pattern in US locale, using either a given time
 * zone or the device's current default.
 */
package app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {
    val dateFormat: SimpleDateFormat

    constructor(format: String) {
        // Locale.US keeps digits and month names the same whatever the device language is.
        dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = getDefaultTimeZone()
    }
    constructor(format: String, tz: TimeZone){
        dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = tz
    }

    /**
     * For example, pattern "HH:mm" with UTC turns 3600000 into "01:00". SimpleDateFormat holds
     * mutable state, so one instance should not be used from several threads at once.
     */
    fun format(milli: Long): String{
        return dateFormat.format(Date(milli))
    }

    /**
     * @return Android default Time Zone
     */
    fun getDefaultTimeZone(): TimeZone {
        // Clearing the process-wide default makes getDefault read the system zone again,
        // discarding any default set earlier in the app.
        TimeZone.setDefault(null)
        return TimeZone.getDefault()
    }

}
