/*
 * Carries scope, dispatcher, a nullable group product id and a client id; data-class equality
 * compares all four fields.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class GroupProductState{

    data class GroupProductRequest(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
                   val idGroupProduct: Long?, val idClient:String) : GroupProductState()

}
