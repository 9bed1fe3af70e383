/*
 * Builds display text from hyphen-separated year-month-day strings, taking month names from string
 * resources.
 */
package app.register

import android.content.Context
import com.video.andr.R

object DateDisplayFormatter {
    
    /**
     * Formats a "year-month-day" date string as "<month name> <day>,<year>"
     */
    fun formatDate(context: Context, date: String): String {
        val parts = date.split("-")
        // The month comes from index 1, the day from the last part and the year from the first
        // part. Input without a hyphen has no index 1 and throws before any text is built.
        return "${monthName(context, parts[1])} ${parts.last()},${parts.first()}"
    }
    
    /**
     * Converts month number to localized month name
     */
    fun monthName(context: Context, month: String): String {
        // Months 1 to 9 match with or without a leading zero. Any other value, such as "00", "13"
        // or an empty string, yields an empty name.
        return when (month) {
            "1", "01" -> context.getString(R.string.n0)
            "2", "02" -> context.getString(R.string.io)
            "3", "03" -> context.getString(R.string.o7)
            "4", "04" -> context.getString(R.string.ay)
            "5", "05" -> context.getString(R.string.p6)
            "6", "06" -> context.getString(R.string.n5)
            "7", "07" -> context.getString(R.string.n4)
            "8", "08" -> context.getString(R.string.b0)
            "9", "09" -> context.getString(R.string.w2)
            "10" -> context.getString(R.string.sl)
            "11" -> context.getString(R.string.si)
            "12" -> context.getString(R.string.fp)
            else -> ""
        }
    }
}
