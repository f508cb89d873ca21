/*
 * Returns the ViewModel held in the store under a key, by default one derived from the class,
 * building and storing it when none is found. A stored instance counts only if it is of the
 * requested class, and it is passed to an OnRequeryFactory before being returned.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel.internal.ViewModelFactories
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelFactories.defaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        // The copy leaves the shared extras untouched while adding this key under ViewModelKey.
        val modifiedExtras = MutableCreationExtras(extras)
        modifiedExtras[ViewModelFactories.ViewModelKey] = key

        val vm = ViewModelCreator.createViewModel(factory, modelClass, modifiedExtras)
        store.put(key, vm)
        return vm
    }
}
