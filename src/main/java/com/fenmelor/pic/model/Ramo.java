/*
 * Holds a client category, a name beyond the inherited fields, read through its own RamoQueries.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.RamoQueries;
import com.fenmelor.pic.util.EntityBase;

/** A client category. */
@Table(name = "Ramo")
public class Ramo extends EntityBase<Ramo> {
    @Column
    public String name;

    public static RamoQueries getAll() {
        return new RamoQueries();
    }
}
