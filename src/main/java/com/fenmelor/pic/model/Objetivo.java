/*
 * Stores sales targets downloaded as JSON, one seller at a time. updateDb replaces a single
 * seller's rows inside one transaction. It first deletes only the rows whose vendedor matches,
 * then stamps each downloaded target with that seller and saves it. The targets of other sellers
 * are never touched.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A seller's target (B_ObjetivosPIC): objetivo is the goal, avance the progress, in unidad. */
@Table(name = "Objetivo")
public class Objetivo extends EntityBase<Objetivo> {
    @Column
    @Expose
    @SerializedName("vendedor")
    public String vendedor;
    @Column
    @Expose
    @SerializedName("descripcion")
    public String descripcion;
    @Column
    @Expose
    @SerializedName("tipo")
    public String tipo;
    @Column
    @Expose
    @SerializedName("objetivo")
    public double objetivo;
    @Column
    @Expose
    @SerializedName("avance")
    public double avance;
    @Column
    @Expose
    @SerializedName("unidad")
    public String unidad;

    /** Replaces the seller's targets with the downloaded ones in one transaction; a null list leaves them. */
    public static void updateDb(List<Objetivo> objetivos, String vendedor) {
        // Returning before the transaction starts leaves the stored targets as they are when no
        // list came.
        if (objetivos == null) return;
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Objetivo.class).where("vendedor = ?", vendedor).execute();
            for (Objetivo o : objetivos) {
                // This overwrites any vendedor that came in the JSON, so the saved rows match the
                // delete filter on the next refresh.
                o.vendedor = vendedor;
                o.save();
            }
            // Without this mark, endTransaction rolls back, and the deleted targets come back if a
            // save throws.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
