/*
 * Stores perception brackets in the Percepcion table and answers lookups against the per-code
 * lists that the session manager returns. Lookups read only from the session manager, while
 * deleteDb and getAll work on the table itself.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.PercepcionQueries;
import com.fenmelor.pic.util.EntityBase;

import java.util.Date;
import java.util.List;

@Table(name = "Percepcion")
public class Percepcion extends EntityBase<Percepcion> {
    @Column
    public String descripcion;
    @Column
    public double apartirDe;
    @Column
    public double valor;
    @Column
    public Date fechaVto;

    /**
     * Deletes every row and resets the table's SQLITE_SEQUENCE entry so new ids restart, both
     * inside one transaction; on an exception the transaction is never marked successful,
     * endTransaction rolls it back, and the exception propagates.
     */
    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Percepcion.class).execute();
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Percepcion'");
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * True only with more than one row, so a table holding exactly one row reports false.
     */
    public static boolean existTable() {
        return getAll().count() > 1;
    }

    public static PercepcionQueries getAll() {
        return new PercepcionQueries();
    }

    // Obtiene el valor de la percepción correspondiente al valor neto ingresado. Retorna 0 si no se cumple ninguna percepcion de la tabla.
    public static double getPercepcionParaValorNeto(String codigoPercepcion, double valorNeto) {
        // Works on the absolute net value and walks the list from last to first, returning the
        // valor of the first entry whose apartirDe is strictly below it. With entries 0 to 1.5 and
        // 1000 to 3, a net of -1500 gives 3, 1000 gives 1.5 and 0 gives 0.
        List<Percepcion> listaPercepciones = MyApp.getInstance().sessionManager.getPercepciones(codigoPercepcion);
        if(valorNeto < 0){
            valorNeto = -1 * valorNeto;
        }
        if (listaPercepciones != null) {
            Percepcion percepcion;
            for (int i = listaPercepciones.size() - 1; i >= 0; i--) {
                percepcion = listaPercepciones.get(i);
                if (valorNeto > percepcion.apartirDe)
                    return percepcion.valor;
            }
        }
        return 0;
    }

    public static double getPercepcionValorByPercepId(String codigoPercepcion) {
        List<Percepcion> listaPercepciones = MyApp.getInstance().sessionManager.getPercepciones(codigoPercepcion);
        if (listaPercepciones != null) {
            for (Percepcion percepcion : listaPercepciones) {
                // The first entry whose codigo equals the requested code wins; no match or a null
                // list gives 0.
                if (percepcion.codigo.equals(codigoPercepcion)) {
                    return percepcion.valor;
                }
            }
        }
        return 0;
    }

    public static Date getPercepcionFechaVtoByPercepId(String codigoPercepcion) {
        List<Percepcion> listaPercepciones = MyApp.getInstance().sessionManager.getPercepciones(codigoPercepcion);
        if (listaPercepciones != null) {
            for (Percepcion percepcion : listaPercepciones) {
                if (percepcion.codigo.equals(codigoPercepcion)) {
                    return percepcion.fechaVto;
                }
            }
        }
        return null;
    }

    public static double getPercepcionIva212() {
        List<Percepcion> listaPercepciones = MyApp.getInstance().sessionManager.getPercepciones("iva212");

        // Uses the first entry of the "iva212" list; an empty or null list gives 0.
        if (listaPercepciones != null && listaPercepciones.size() > 0) return listaPercepciones.get(0).valor;
        else return 0;
    }
}
