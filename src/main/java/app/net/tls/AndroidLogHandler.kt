package app.net.tls

import java.util.logging.Handler
import java.util.logging.LogRecord
import okhttp3.internal.platform.android.AndroidLog

/**
 * Forwards java.util.logging records to the Android log.
 */
internal object AndroidLogHandler : Handler() {
  override fun flush() = Unit

  override fun close() = Unit

  override fun publish(record: LogRecord) {
    // The level is mapped from the record before passing it to the Android log.
    AndroidLog.androidLog(record.loggerName, AndroidLogLevel.of(record), record.message, record.thrown)
  }
}
