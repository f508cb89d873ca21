/*
 * Forwards java.util.logging records to the Android log. The JUL level is mapped to an Android
 * priority, the logger name is cut to a tag, and the record is written only when Android reports
 * that tag and priority as loggable.
 */
package app.net.tls

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord

/**
 * Forwards java.util.logging records to the Android log.
 */
internal object AndroidLogHandler : Handler() {
  override fun flush() = Unit

  override fun close() = Unit

  override fun publish(record: LogRecord) {
    androidLog(record.loggerName, androidLogLevel(record), record.message, record.thrown)
  }

  /**
   * WARNING and SEVERE map to WARN, INFO maps to INFO, and CONFIG, FINE and lower map to DEBUG.
   */
  private fun androidLogLevel(record: LogRecord): Int = when {
    record.level.intValue() > Level.INFO.intValue() -> Log.WARN
    record.level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
  }

  private fun androidLog(loggerName: String, logLevel: Int, message: String, t: Throwable?) {
    // Android tags are limited to 23 characters. For example, "okhttp3.internal.http2.Http2"
    // becomes "okhttp3.internal.http2.".
    val tag = loggerName.take(23)
    if (Log.isLoggable(tag, logLevel)) {
      var logMessage = message
      // A thrown exception's stack trace is appended after a newline, so it is logged in the same
      // entry.
      if (t != null) logMessage = logMessage + "\n" + Log.getStackTraceString(t)
      Log.println(logLevel, tag, logMessage)
    }
  }
}
