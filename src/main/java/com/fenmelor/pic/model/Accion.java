/*
 * ActiveAndroid entity stored in table Accion with three text columns; getAll returns a new
 * AccionQueries on each call.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.AccionQueries;
import com.fenmelor.pic.util.EntityBase;

/** A commercial action planned for a client. */
@Table(name = "Accion")
public class Accion extends EntityBase<Accion> {
    @Column
    public String codigoCliente;
    @Column
    public String nombreAccion;
    @Column
    public String detalle;

    public static AccionQueries getAll() {
        return new AccionQueries();
    }
}
