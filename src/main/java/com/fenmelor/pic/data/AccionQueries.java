/*
 * Looks up Accion rows by client code, by client and code, or by code.
 */
package com.fenmelor.pic.data;

import com.activeandroid.query.Select;
import com.fenmelor.pic.model.Accion;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.util.BaseQueries;

import java.util.List;

public class AccionQueries extends BaseQueries<Accion> {

    /**
     * Builds a fresh Select rather than using the inherited where, returning every Accion whose
     * codigoCliente matches; cliente must not be null, since its codigo field is read.
     */
    public List<Accion> findByCliente(Cliente cliente) {
        return new Select().from(Accion.class).where("codigoCliente = ?",
                cliente.codigo).execute();

    }

    public Accion findByClienteAndCodigo(Cliente cliente, String codigo) {
        where("codigoCliente = ? and codigo = ?",
                cliente.codigo, codigo);
        return executeSingle();

    }

    public Accion findByCodigo(String registroUID) {
        where("codigo = ?",
                registroUID);
        return executeSingle();
    }

}
