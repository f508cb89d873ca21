/*
 * Keeps a local PerfectStore table of per-client store evaluations that is replaced as a whole
 * from synced StoreRecord lists. updateDb clears the table in one transaction, then generaTabla
 * inserts every record in a second one, stamping each row with the current date-time. Failures in
 * either step are logged or returned as text instead of thrown.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.PerfectStoreQueries;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "PerfectStore")
public class PerfectStore extends EntityBase<Survey> {
    @Column
    public String codigoCliente;
    @Column
    public String fechaUltActualizacion;
    @Column
    public int tipoTiendaPerfecta;
    @Column
    public String observacion;

    /**
     * Values stored in tipoTiendaPerfecta, each paired with one of the DESC_ labels below.
     */
    public static final int TIENDA_NO_EVALUADA = 0;
    public static final int TIENDA_NORMAL = 1;
    public static final int TIENDA_PERFECTA_A_CONFIRMAR = 2;
    public static final int TIENDA_PERFECTA = 3;

    public static final String DESC_TIENDA_PERFECTA = "(Tienda perfecta)";
    public static final String DESC_TIENDA_PERFECTA_A_CONFIRMAR = "(Tienda perfecta a confirmar)";
    public static final String DESC_TIENDA_NORMAL = "(Tienda normal)";
    public static final String DESC_TIENDA_NO_EVALUADA = "(Tienda no evaluada)";

    /**
     * Any exception is logged and swallowed; because the transaction is then not marked
     * successful, endTransaction rolls back and the old rows remain.
     */
    public static void deleteDb() {
        //Borra las tiendas perfectas en una sola transaccion.
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(PerfectStore.class).execute();
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'PerfectStore'");
            ActiveAndroid.setTransactionSuccessful();
        } catch(Exception e){
            AppLogger.INSTANCE.logDebug("AXPEDIDOS", "Error al borrar PerfectStore: \n" + e.getMessage());
        }finally {
            ActiveAndroid.endTransaction();
        }
    }

    //Registro de la tabla de tiendas perfectas
    public class StoreRecord {
        /**
         * JSON keys cpdv, ttp and o fill codigo, tipoTienda and observacion, which generaTabla
         * copies into codigoCliente, tipoTiendaPerfecta and observacion.
         */
        @Expose
        @SerializedName("cpdv")
        public String codigo;

        @Expose
        @SerializedName("ttp")
        public int tipoTienda;

        @Expose
        @SerializedName("o")
        public String observacion;

    }

    /** Actualiza la DB local con las tiendas dentro de perfectTableSync.
     * Si la operacion fue exitosa, retorna un String con "OK", sino retorna el texto de un error.
     * @param perfectTableSync
     * */
    public static String updateDb(List<StoreRecord> perfectTableSync) throws Exception {
        // The delete commits in its own transaction before any insert, so if generaTabla then
        // fails the table is left empty.
        deleteDb();
        return generaTabla(perfectTableSync);
    }

    public static PerfectStoreQueries getAll() {
        return new PerfectStoreQueries();
    }

    public static String generaTabla(List<StoreRecord> perfectTableSync) throws Exception {
        try {
            ActiveAndroid.beginTransaction();

            PerfectStore ps;
            // An empty list saves nothing and still returns "OK"; a null list throws inside the
            // try and comes back as the error text.
            for (StoreRecord psd : perfectTableSync) {
                ps = new PerfectStore();
                ps.codigoCliente = psd.codigo;
                ps.tipoTiendaPerfecta = psd.tipoTienda;
                ps.observacion = psd.observacion;
                // The date-time is read once per row, so rows from one sync may carry slightly
                // different stamps.
                ps.fechaUltActualizacion = DateUtils2.getCurrentDateTime();
                ps.save();
            }

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            final String error = "Error: Guardando datos PerfectStore. " + e.getMessage();
            // Returning here skips setTransactionSuccessful, so the finally block rolls back every
            // row saved in this call.
            return error;
        } finally {
            ActiveAndroid.endTransaction();
        }
        return "OK";
    }

}
