package com.fenmelor.pic.domain

import com.fenmelor.pic.update.adapter.UpdateProgressItem

/**
 * FinishData and the progress states are data classes, so equal payloads compare equal; IdleState
 * is a single instance.
 */
sealed class UpdateState {

    /**
     * El proceso de de actualiziar grupos ha finalizado
     */
    data class FinishState(val success:Boolean) : UpdateState()

    /**
     * Esta en proceso de actualización de grupos
     */
    data class GroupUploadedState(val groupUpdate: UpdateProgressItem) : UpdateState()

    /**
     * Esta en proceso de actualización de avances
     */
    data class AvanceProgressState(val avanceProgress: AvanceSendData) : UpdateState()

    /**
     * Ningún proceso se está llevando a cabo
     */
    object IdleState : UpdateState()
}
