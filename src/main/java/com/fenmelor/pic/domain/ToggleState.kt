package com.fenmelor.pic.domain

sealed class ToggleState {

    /**
     * Un toggle ha cambiado de estado
     */
    class ToggleChanged(val enabled: Boolean, val visible:Boolean) : ToggleState()

    /**
     * ToggleIdle carries no flags; ToggleChanged always gives both enabled and visible.
     */
    object ToggleIdle: ToggleState()
}
