/*
 * Declares the getValue operator that Kotlin's by delegation needs for read-only properties.
 */
package delegates

import kotlin.reflect.KProperty

interface PropertyDelegate<in T, out TValue> {
    operator fun getValue(thisRef: T, property: KProperty<*>): TValue
}
