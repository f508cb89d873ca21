/*
 * Returns today's entry from DateUtils2.days, indexed from Sunday as 0 through Saturday as 6.
 */
package com.fenmelor.pic.util.ruleEngine.functions.day

import com.fenmelor.pic.util.DateUtils2
import java.util.Calendar

class DayImpl : Day {

    override fun get(): String {
        return DateUtils2.days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
    }
}
