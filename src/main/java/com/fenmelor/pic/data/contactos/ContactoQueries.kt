/*
 * Builds filters on stored contacts by client, contact name and sent flag. The finders add where
 * conditions to this builder and return it for chaining.
 */
package com.fenmelor.pic.data.contactos

import com.fenmelor.pic.model.contactos.Contacto
import com.fenmelor.pic.util.BaseQueries

/** Queries on the Contacto table. flagEnvio 0 is a contact not yet sent. */
class ContactoQueries : BaseQueries<Contacto>() {

    fun findByCliente(codigoCliente: String): ContactoQueries {
        where("codigoCliente = ?", codigoCliente)
        return this
    }

    fun findByContacto(codigoCliente: String, contacto: String): Contacto? =
        findByCliente(codigoCliente).where("contacto = ?", contacto).executeSingle()

    fun findByReadyToSend(): ContactoQueries {
        where("flagEnvio = ?", 0)
        return this
    }

    /**
     * Counts by executing the query and taking the size of the resulting list.
     */
    override fun count(): Int = execute().size

    fun hayContactosSinEnviar(): Boolean = findByReadyToSend().count() > 0
}
