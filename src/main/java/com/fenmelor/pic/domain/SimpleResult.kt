/*
 * Payload-free outcome for calls that only succeed or fail.
 */
package com.fenmelor.pic.domain

sealed class SimpleResult {

    object SuccessResult: SimpleResult()

    object FailureResult: SimpleResult()
}
