/*
 * ViewModelProvider.Factory that builds ViewModels from a Dagger multibound map of class to
 * Provider.
 */
package com.fenmelor.pic.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory
@Inject
constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first entry whose key is modelClass or a subtype of it; an unmatched class
        // throws IllegalArgumentException, and any exception from the provider is rethrown wrapped
        // in RuntimeException.
        val creator =
            creators.entries.firstOrNull { (key, _) -> modelClass.isAssignableFrom(key) }?.value
                ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
