/*
 * Builds filters on recorded calls by sent flag, client and phone. Each finder adds its where
 * condition to this same builder and returns it, so a finder is chained before execute or count.
 */
package com.fenmelor.pic.data.contactos

import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.util.BaseQueries

/** Queries on the ContactoLlamada table. flagEnvio 0 is a call not yet sent, 1 a sent one. */
class ContactoLlamadaQueries : BaseQueries<ContactoLlamada>() {

    fun findByReadyToSend(): ContactoLlamadaQueries = findByFlagEnviado(0)

    /**
     * A null or empty client code falls back to every unsent call instead of matching an empty
     * code.
     */
    fun findByReadyToSend(codigoCliente: String?): ContactoLlamadaQueries =
        if (codigoCliente.isNullOrEmpty()) findByReadyToSend() else findByFlagEnviado(0, codigoCliente)

    fun findByFlagEnviado(flagEnvio: Int): ContactoLlamadaQueries {
        where("flagEnvio = ?", flagEnvio)
        return this
    }

    fun findByFlagEnviado(flagEnvio: Int, codigoCliente: String): ContactoLlamadaQueries {
        where("flagEnvio = ? AND codigoCliente = ?", flagEnvio, codigoCliente)
        return this
    }

    fun findByTelefono(codigoCliente: String, telefono: String): ContactoLlamadaQueries {
        where("codigoCliente = ? AND telefono = ?", codigoCliente, telefono)
        orderBy("fechaLlamadaStart DESC")
        return this
    }

    /**
     * Runs the built query and counts by loading every matching row.
     */
    override fun count(): Int = execute().size

    fun hayLlamadasSinEnviar(): Boolean = findByReadyToSend().count() > 0
}
