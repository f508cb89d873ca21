/*
 * Field-less variant; as a plain class, its instances compare by identity, not by value.
 */
package com.fenmelor.pic.domain

sealed class RateMyAppUnavailableState {
    class RateMyAppUnavailable : RateMyAppUnavailableState()
}
