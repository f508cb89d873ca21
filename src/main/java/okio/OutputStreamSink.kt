package okio

import java.io.OutputStream

/**
 * Sink over a java.io.OutputStream; each write drains exactly byteCount bytes from the buffer's
 * head segments.
 */
internal class OutputStreamSink(private val out: OutputStream, private val timeout: Timeout) : Sink {

  override fun close() = out.close()

  override fun flush() = out.flush()

  override fun timeout() = timeout

  override fun toString() = "sink($out)"

  override fun write(source: Buffer, byteCount: Long) {
    if (byteCount < 0 || byteCount > source.size) {
      throw ArrayIndexOutOfBoundsException("size=${source.size} offset=0 byteCount=$byteCount")
    }

    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      // Copies at most one segment per pass: e.g. 10 bytes left with 4 readable in the head writes
      // 4, then loops. Buffer.writeTo drains the written bytes from the head and recycles
      // fully consumed segments.
      val toCopy = Math.min(remaining, headReadable(source))
      source.writeTo(out, toCopy)
      remaining -= toCopy
    }
  }

  /** Bytes readable in the head segment (segments hold at most 8192 bytes). */
  private fun headReadable(source: Buffer): Long {
    val cursor = source.readUnsafe()
    try {
      cursor.seek(0)
      return (cursor.end - cursor.start).toLong()
    } finally {
      cursor.close()
    }
  }

}
