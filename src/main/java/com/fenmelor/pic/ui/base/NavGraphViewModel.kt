package com.fenmelor.pic.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenmelor.pic.util.dialog.CustomDialogFragment
import resource.Resource

/** Scoped to the navigation graph: carries dialog results between its screens. */
open class NavGraphViewModel : ViewModel() {
    val dialogResult = MutableLiveData<Resource<CustomDialogFragment.DialogResult>>()

    private val observed = arrayListOf<LiveData<*>>()

    fun <T> observe(owner: LifecycleOwner, state: LiveData<T>, observer: Observer<T>) {
        state.observe(owner, observer)
        observed.add(state)
    }

    fun removeObservers(owner: LifecycleOwner) {
        observed.forEach { it.removeObservers(owner) }
        observed.clear()
    }
}

/** A second graph-scoped instance, for screens that need one apart from NavGraphViewModel. */
class NavGraphSecondaryViewModel : NavGraphViewModel()
