package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelFactories

class InitializerViewModelFactory(
    private vararg val initializers: Initializer<*>
) : ViewModelProvider.Factory {
    /**
     * Passes every initializer on; the unchecked cast relies on ViewModelFactories returning an
     * instance of modelClass.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM {
        @Suppress("UNCHECKED_CAST")
        return ViewModelFactories.create(modelClass.kotlin, extras, *initializers) as VM
    }
}
