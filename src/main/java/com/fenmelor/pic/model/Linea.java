/*
 * Holds a product line that belongs to a Rubro, with its article count and whether any of its
 * articles are suggested. The rows are read through LineaQueries.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.LineaQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "Linea")
public class Linea extends EntityBase<Linea> {
    @Column
    public String name;
    @Column
    public int artCount;
    @Column
    public boolean tieneArtSugeridos;
    /**
     * Rubro.lineas() finds a rubro's lines by this column.
     */
    @Column
    public Rubro rubro;

    public static LineaQueries getAll() {
        return new LineaQueries();
    }
}
