package com.fenmelor.pic.domain.focos

import app.focos.FocoViewModel

/** The focus detail screen's request: its coverage (the screen's view model) names the foco. */
sealed class FocoCoverageDetailState {
    /**
     * A plain class, so two instances never compare equal to each other.
     */
    class FocoCoverageDetailEmpty(val coverage: FocoViewModel) : FocoCoverageDetailState()
}
