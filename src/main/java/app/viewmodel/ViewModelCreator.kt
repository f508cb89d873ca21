package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal object ViewModelCreator {
    // Falls back to the older factory overloads when the newer ones are not implemented.
    fun <VM : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: CreationExtras
    ): VM {
        // Tries the KClass overload, then the Class overload with extras, then the plain Class
        // overload, which receives no extras.
        // The initializer factory reads these extras itself; other factories get the platform's.
        if (factory is InitializerViewModelFactory) return factory.createWith(modelClass, extras)
        return try {
            factory.create(modelClass.java, androidx.lifecycle.viewmodel.MutableCreationExtras())
        } catch (e: AbstractMethodError) {
            factory.create(modelClass.java)
        }
    }
}
