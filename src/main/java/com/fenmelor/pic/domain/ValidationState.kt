package com.fenmelor.pic.domain

import com.fenmelor.pic.update.UpdateFragment

/**
 * ValidationResult needs only success; errorDescription and showError have defaults.
 */
sealed class ValidationState {

    /**
     * El resultado de la validación
     */
    class ValidationResult(val success:Boolean, val errorDescription:String = "", val showError:Boolean = false) : ValidationState()

    /**
     * El estado del avance seleccionado
     */
    class AvanceSelected(val avance: UpdateFragment.AvanceState) : ValidationState()

}
