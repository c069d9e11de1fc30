/*
 * Forwards each java.util.logging record to AndroidLog at the level levelOf picks; flush and close
 * do nothing.
 */
package tls

import java.util.logging.Handler
import java.util.logging.LogRecord

internal object AndroidLogHandler : Handler() {
  override fun publish(record: LogRecord) {
    val androidLevel = levelOf(record)
    AndroidLog.log(record.loggerName, androidLevel, record.message, record.thrown)
  }

  override fun flush() {
  }

  override fun close() {
  }
}
