package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelFactories

class InitializerViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {
    /**
     * Passes every initializer on.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: androidx.lifecycle.viewmodel.CreationExtras): VM {
        // The platform's extras carry androidx keys, which these initializers do not read.
        return ViewModelFactories.create(modelClass.kotlin, CreationExtras.Empty, *initializers)
    }

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
        ViewModelFactories.create(modelClass.kotlin, CreationExtras.Empty, *initializers)

    /** Builds with this module's own extras (the provider's store key among them). */
    fun <VM : ViewModel> createWith(modelClass: kotlin.reflect.KClass<VM>, extras: CreationExtras): VM =
        ViewModelFactories.create(modelClass, extras, *initializers)
}
