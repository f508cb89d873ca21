/*
 * Collects one initializer per ViewModel class and hands their values to ViewModelFactories to
 * produce a ViewModelProvider.Factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelFactories
import app.viewmodel.internal.className
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers =
        mutableMapOf<KClass<*>, Initializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // A duplicate class throws IllegalArgumentException, so a later initializer can never
        // replace an earlier one.
        if (clazz in initializers) {
            throw IllegalArgumentException(
                "A `initializer` with the same `clazz` has already been added: ${clazz.className()}."
            )
        }
        initializers += clazz to Initializer(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactories.createFactory(initializers.values)
    }
}
