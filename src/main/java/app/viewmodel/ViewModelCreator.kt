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
        return try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
    }
}
