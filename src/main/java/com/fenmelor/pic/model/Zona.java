/*
 * Holds a zone, a name beyond the inherited fields, read through its own ZonaQueries.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.ZonaQueries;
import com.fenmelor.pic.util.EntityBase;

@Table(name = "Zona")
public class Zona extends EntityBase<Zona> {
    @Column
    public String name;

    public static ZonaQueries getAll() {
        return new ZonaQueries();
    }
}
