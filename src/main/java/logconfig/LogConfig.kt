package logconfig

import app.util.date.DateFormatter

/** Settings shared by the app's log writers: the date format of each line. */
class LogConfig private constructor() {
    var dateFormatter = DateFormatter("dd-MM HH:mm:ss")

    companion object {
        @JvmStatic
        val instance = LogConfig()
    }
}
