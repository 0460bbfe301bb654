package com.melsato.smallutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    private val patterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss")

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy/MM/dd HH:mm:ss") in the device time zone to epoch
     * seconds. Empty or unparsable input gives 0.
     */
    @JvmStatic
    fun strToDate(s: String?): Int {
        val text = s?.trim()
        if (text.isNullOrEmpty()) return 0
        for (pattern in patterns) {
            try {
                val format = SimpleDateFormat(pattern, Locale.getDefault())
                format.isLenient = false
                val date = format.parse(text) ?: continue
                return (date.time / 1000).toInt()
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return 0
    }

    /** Seconds → "HH:mm:ss" (hours may exceed 24; negative counts as 0). */
    @JvmStatic
    fun timeToHms(sec: Int): String {
        val s = if (sec < 0) 0 else sec
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }
}
