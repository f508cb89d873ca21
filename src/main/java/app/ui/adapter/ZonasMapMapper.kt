package app.ui.adapter

import com.fenmelor.pic.model.zonasmap.GaltaRen

/**
 * id is dropped. Arguments are positional, so their order must match GaltaRen's constructor.
 */
fun ZonasMapDTO.toGaltaRen(): GaltaRen {
    return GaltaRen(
        this.latitud,
        this.longitud,
        this.orden,
        this.zona,
        this.vendedor
    )
}
