/*
 * Carries what a foco detail request needs: a coroutine scope and dispatcher, plus the target
 * Foco; FocoDetailRequest is its only subclass.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.model.focos.Foco
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class FocoDetailConfig{
    class FocoDetailRequest (
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val foco: Foco
    ):FocoDetailConfig()
}
