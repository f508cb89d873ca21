/*
 * Result posted once unconfirmed orders have been deleted, carrying the caller's updating flag.
 */
package com.fenmelor.pic.domain.main

sealed class DeleteOrdersResult {

    data class DeleteOrdersWithoutConfirmResult(val isUpdating: Boolean) : DeleteOrdersResult()

}
