package app.viewmodel.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.CreationExtras
import app.viewmodel.Initializer
import app.viewmodel.InitializerViewModelFactory
import kotlin.reflect.KClass

/** Name of a class for messages: its qualified name, or its simple one for local classes. */
fun KClass<*>.className(): String = qualifiedName ?: java.name

/** Building view models from registered initializers, and the store keys they live under. */
object ViewModelFactories {

    /** The extras key under which a provider passes the store key of the view model it creates. */
    object ViewModelKey : CreationExtras.Key<String>

    private const val DEFAULT_KEY = "app.viewmodel.ViewModelProvider.DefaultKey"

    fun <T : ViewModel> defaultKey(modelClass: KClass<T>): String = "$DEFAULT_KEY:${modelClass.className()}"

    fun createFactory(initializers: Collection<Initializer<*>>): ViewModelProvider.Factory =
        InitializerViewModelFactory(*initializers.toTypedArray())

    /** Runs the initializer registered for modelClass; throws when none is. */
    fun <VM : ViewModel> create(modelClass: KClass<VM>, extras: CreationExtras, vararg initializers: Initializer<*>): VM {
        val initializer = initializers.firstOrNull { it.clazz == modelClass }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.className()}")
        @Suppress("UNCHECKED_CAST")
        return initializer.initializer(extras) as VM
    }
}
