/*
 * Wraps an Okio sink so that write, flush and close pass the first IOException to a callback
 * instead of throwing it. After that failure the wrapper no longer calls the delegate, and writes
 * only discard their bytes.
 */
package app.io2

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

open class ErrorHandlingSink(
  delegate: Sink,
  private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

  private var hasFailed = false

  override fun write(source: Buffer, byteCount: Long) {
    if (hasFailed) {
      // Skipping consumes the bytes, so the caller sees its buffer drained as though the write had
      // happened.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      hasFailed = true
      onException.invoke(e)
    }
  }

  override fun close() {
    if (hasFailed) {
      return
    }
    try {
      super.close()
    } catch (e: IOException) {
      hasFailed = true
      onException.invoke(e)
    }
  }

  override fun flush() {
    if (hasFailed) {
      return
    }
    try {
      super.flush()
    } catch (e: IOException) {
      hasFailed = true
      onException.invoke(e)
    }
  }
}
