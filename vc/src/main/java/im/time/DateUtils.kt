/*
 * Date helpers for IM screens: fixed-pattern formatting, chat-list relative timestamps and
 * durations. formatRelativeTime tests its cases in order and formats through formatDate; both
 * return an empty string on any exception.
 */
package im.time

import app.im.message.ImSdk
import com.video.andr.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Uses the default locale and time zone; a null date or bad pattern yields an empty string.
 */
fun formatDate(date: Date?, formatStr: String?): String {
    try {
        var sf = SimpleDateFormat(formatStr)
        sf.setTimeZone(TimeZone.getDefault())
        return sf.format(date)
    } catch (e: Exception) {
    }
    return ""
}

fun formatRelativeTime(srcDate: Date): String {
    try {
        var nowCalendar = GregorianCalendar()
        var nowTime = Date()
        nowCalendar.setTime(nowTime)
        var mYear = nowCalendar.get(GregorianCalendar.YEAR)
        var mMonth = nowCalendar.get(GregorianCalendar.MONTH) + 1
        var mDay = nowCalendar.get(GregorianCalendar.DAY_OF_MONTH)
        var toCalendar = GregorianCalendar()
        toCalendar.setTime(srcDate)
        var tYear = toCalendar.get(GregorianCalendar.YEAR)
        var tMonth = toCalendar.get(GregorianCalendar.MONTH) + 1
        var tDay = toCalendar.get(GregorianCalendar.DAY_OF_MONTH)
        // Any other year gives a full date, year first for Chinese locales, month first otherwise.
        if (mYear != tYear) {
            if (Locale.getDefault().getLanguage() == Locale.CHINA.getLanguage()) {
                return formatDate(srcDate, "yyyy/M/d")
            } else {
                return formatDate(srcDate, "M/d/yyyy")
            }
        }
        var mTime = nowCalendar.timeInMillis
        var tTime = toCalendar.timeInMillis

        // Same month and day in the current year: under a minute ago shows the R.string.lh text,
        // otherwise HH:mm.
        if(mMonth == tMonth && mDay == tDay){
            if (mTime - tTime < 60000) {
                return ImSdk.appContext.getString(R.string.lh)
            }else{
                return formatDate(srcDate, "HH:mm")
            }
        }
        var yesterday = GregorianCalendar()
        yesterday.add(Calendar.DATE, -1)
        var beforeYesterday = GregorianCalendar()
        beforeYesterday.add(Calendar.DATE, -2)
        // Yesterday is matched by month and day only and shown as HH:mm followed by the
        // R.string.lm text.
        if (tMonth == yesterday.get(Calendar.MONTH) + 1 && tDay == yesterday.get(Calendar.DAY_OF_MONTH)) {
            var temp_hour = formatDate(srcDate, "HH:mm")
            return "$temp_hour " + ImSdk.appContext.getString(R.string.lm)
        }
        var offset = mTime - tTime
        // Whole hours, truncated: 170 hours reaches the 168-hour week and gives a full date, while
        // 100 hours falls through to the weekday name.
        var hours = (offset / 3600000)
        if(hours >= 24 * 7){
            if (Locale.getDefault().getLanguage() == Locale.CHINA.getLanguage()) {
                return formatDate(srcDate, "yyyy/M/d")
            } else {
                return formatDate(srcDate, "M/d/yyyy")
            }
        }


        var temp_array_id = ImSdk.appContext.resources?.getStringArray(R.array.c)
        if (temp_array_id == null) {
            temp_array_id = arrayOf<String>("Sun.", "Mon.", "Tues.", "Wed.", "Thur.", "Fri.", "Sat.")
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so Sunday maps to index 0, matching the
        // fallback order.
        return temp_array_id[toCalendar.get(Calendar.DAY_OF_WEEK) - 1]
    } catch (e: Exception) {
    }
    return ""
}

/**
 * Takes milliseconds: 3,725,000 gives "1:2:05" and 5,000 gives "00:05"; hours appear only when
 * nonzero and minutes are padded only when zero.
 */
fun formatDuration(duration : Long): String {
    // 计算小时、分、秒
    val hour = duration / (1000 * 60 * 60)
    val minute = (duration - (hour * (1000 * 60 * 60))) / (1000 * 60)
    val seconds = (duration - (hour * (1000 * 60 * 60)) - (minute * (1000 * 60))) / (1000)

    var secondText = ""
    // 判断小时是否大于0
    if (hour > 0) {
        secondText = secondText + "$hour:"
    }

    // 判断分钟是否大于0
    if (minute > 0) {
        secondText = secondText + "$minute:"
    }else{
        secondText = secondText + "00:"
    }

    // 判断秒数是否大于9
    if (seconds > 9) {
        secondText = secondText + seconds
    } else {
        secondText = secondText + "0" + seconds
    }
    return secondText
}
