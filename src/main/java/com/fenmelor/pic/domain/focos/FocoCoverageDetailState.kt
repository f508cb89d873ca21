package com.fenmelor.pic.domain.focos

sealed class FocoCoverageDetailState {
    /**
     * A plain class, so two instances never compare equal to each other.
     */
    class FocoCoverageDetailEmpty : FocoCoverageDetailState()
}
