/*
 * Holds a product category. Linea rows point at it through their rubro column, and lineas()
 * follows that link back with getMany. getAll reads the rubros through the generic BaseQueries.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.List;

@Table(name = "Rubro")
public class Rubro extends EntityBase<Rubro> {
    @Column
    public String name;
    @Column
    public boolean tieneArtSugeridos;

    /** The lineas linked to this rubro. */
    public List<Linea> lineas() {
        return getMany(Linea.class, "rubro");
    }

    public static BaseQueries<Rubro> getAll() {
        return new BaseQueries<Rubro>() {};
    }
}
