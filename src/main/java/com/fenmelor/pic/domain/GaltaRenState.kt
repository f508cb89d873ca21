package com.fenmelor.pic.domain

import com.fenmelor.pic.model.zonasmap.GaltaRen

/**
 * GaltaRenError holds only a message; GaltaRenIdle is the one state with no data.
 */
sealed class GaltaRenState {

    /**
     * Lista de zonas del mapa
     */
    class GaltaRenLoaded(val galtaRenList: List<GaltaRen>) : GaltaRenState()

    /**
     * Se tuvo problemas al descargar la lista
     */
    class GaltaRenError(val error: String) : GaltaRenState()

    /**
     * Ningún en proceso de descarga de las zonas del mapa
     */
    object GaltaRenIdle : GaltaRenState()

}
