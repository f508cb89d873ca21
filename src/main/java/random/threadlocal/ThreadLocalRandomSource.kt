/*
 * Adapts ThreadLocalRandom to Kotlin's Random: each call asks for the calling thread's generator,
 * so one instance can serve many threads. The suppressions allow extending the internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A [Random] implementation that uses a [ThreadLocalRandom] instance.
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

  /**
   * Fetched on each access instead of stored, because a stored generator would belong to the
   * creating thread.
   */
  override val impl: Random
    get() = ThreadLocalRandom.current()

  override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

  override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

  override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

  override fun nextLong(from: Long, until: Long): Long =
    ThreadLocalRandom.current().nextLong(from, until)
}
