package com.fenmelor.pic.domain

import androidx.lifecycle.f0

abstract class LiveUseCase<in P, R> {

    val liveData = f0<R>()


    /**
     * By default this exposes the same liveData instance; subclasses may override it.
     */
    open val result: f0<R>
        get() = liveData

}
