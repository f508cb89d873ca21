/*
 * Adds a suppressed exception through a reflective lookup, so the call does nothing when Throwable
 * has no addSuppressed method. Also provides a Random instance. Both methods are open so that
 * subclasses can replace them.
 */
package app.exception

import java.lang.reflect.Method
import kotlin.random.Random
import random.threadlocal.ThreadLocalRandomSource

open class ThrowableHelper {
    // Throwable members looked up by reflection; null where the runtime lacks them
    private object AddSuppressedReflection {
        /**
         * Resolved once, on first use of the object. It matches only the overload that takes a
         * single Throwable.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        private val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Does nothing when the lookup found no method.
        AddSuppressedReflection.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = ThreadLocalRandomSource()
}
