/*
 * Stores call-log records through ActiveAndroid, each with client code, phone number, seller code,
 * start and end times and a contact type, mapped to short JSON keys for Gson. deleteDb empties the
 * table. getAll and hayLlamadasSinEnviar send reads through ContactoLlamadaQueries.
 */
package com.fenmelor.pic.model.contactos;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.contactos.ContactoLlamadaQueries;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.EntityBase;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "ContactoLlamada")
public class ContactoLlamada extends EntityBase<ContactoLlamada> {

    @Expose
    @Column
    @SerializedName("codcliente")
    public String codigoCliente;
    @Expose
    @Column
    @SerializedName("telefono")
    public String telefono;
    @Expose
    @Column
    @SerializedName("vend")
    public String codigoVendedor;
    @Expose
    @Column
    @SerializedName("callstart")
    public Date fechaLlamadaStart;
    @Expose
    @Column
    @SerializedName("callend")
    public Date fechaLlamadaEnd;
    @Expose
    @Column
    @SerializedName("tipo")
    public int tipoContacto;
    /**
     * Stored column without Gson annotations, unlike the call data above.
     */
    @Column
    public int flagEnvio;
    @Column
    public String tenant = "";

    /**
     * Deletes every row and restarts the AUTOINCREMENT counter inside one transaction, so new rows
     * begin again at Id 1.
     */
    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete()
                    .from(ContactoLlamada.class)
                    .execute();
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ContactoLlamada'");

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.INSTANCE.logDebug("AXPEDIDOS", "Error al borrar ContactoLlamada: \n" + e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static ContactoLlamadaQueries getAll() {
        return new ContactoLlamadaQueries();
    }

    /**
     * Returns the query object's own answer unchanged.
     */
    public static boolean hayLlamadasSinEnviar() {
        if (getAll().hayLlamadasSinEnviar()) return true;
        return false;
    }
}
