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
    checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      // Copies at most one segment per pass: e.g. 10 bytes left with 4 readable in the head writes
      // 4, then loops.
      val toCopy = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      source.size -= toCopy

      if (head.pos == head.limit) {
        // A fully consumed segment is unlinked before recycling, so the buffer never points at a
        // pooled segment.
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

}
