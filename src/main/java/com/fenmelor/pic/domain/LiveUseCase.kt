package com.fenmelor.pic.domain

import androidx.lifecycle.MutableLiveData

abstract class LiveUseCase<in P, R> {

    @JvmField
    val liveData = MutableLiveData<R>()


    /**
     * The same liveData instance.
     */
    @JvmField
    val result: MutableLiveData<R> = liveData

    fun getLiveData() = liveData

    fun getResult() = result

}
