/*
 * Holds a seller with a name and the comma-separated companies they work for, read through its own
 * VendedorQueries.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.VendedorQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "Vendedor")
public class Vendedor extends EntityBase<Vendedor> {
    @Column
    public String nombre;
    /** Comma-separated companies the seller works for. */
    @Column
    public String empresas;

    public static VendedorQueries getAll() {
        return new VendedorQueries();
    }
}
