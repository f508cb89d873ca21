/*
 * Stores per-client contact entries through ActiveAndroid, each with a contact value, a type code,
 * a display name and a source code, mapped to JSON keys for Gson. A call count and a last call are
 * kept only in memory, and callers fill them through setters. deleteDb rebuilds the table so that
 * only rows whose source is PROPIO survive. getAll and hayContactosSinEnviar send reads through
 * ContactoQueries, and CallCountComparator orders contacts by the in-memory call count, highest
 * first.
 */
package com.fenmelor.pic.model.contactos;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.contactos.ContactoQueries;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.EntityBase;

import java.util.Comparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "Contacto")
public class Contacto extends EntityBase<Contacto> implements Comparable {

    /**
     * Empty-value sentinels: blank phone and name strings, and -1 for a contact type that matches
     * no TipoContacto code.
     */
    public static final String TELEFONO_VACIO = "";
    public static final String NOMBRE_CONTACTO_VACIO = "";
    public static final int TIPO_CONTACTO_VACIO = -1;
    /**
     * These int codes repeat the TipoContacto values 1 to 7 one for one.
     */
    public static final int MOVIL_VALUE = 1;
    public static final int CASA_VALUE = 2;
    public static final int TRABAJO_VALUE = 3;
    public static final int WHATSAPP_VALUE = 4;
    public static final int GMAIL_VALUE = 5;
    public static final int LINKEDIN_VALUE = 6;
    public static final int INSTAGRAM_VALUE = 7;
    @Expose
    @Column
    @SerializedName("contacto")
    public String contacto;
    @Expose
    @Column
    @SerializedName("tipo")
    public int tipoContacto;
    @Expose
    @Column
    @SerializedName("nombre")
    public String nombreContacto;
    /**
     * Holds a TipoFuente value, 1 (SISTEMA) or 2 (PROPIO) as far as the enum goes; deleteDb keeps
     * only rows holding 2.
     */
    @Expose
    @Column
    @SerializedName("fuente")
    public int tipoFuente;
    @Column
    public int flagEnvio;
    @Expose
    @Column
    @SerializedName("codcliente")
    public String codigoCliente;
    private int cantidadRegistroDeLlamadas;
    private ContactoLlamada ultimoRegistroLlamada;
    @Column
    public String tenant = "";

    /**
     * Static accessor that lets CallCountComparator read the private call count.
     */
    public static int callCountOf(Contacto o) {
        return o.cantidadRegistroDeLlamadas;
    }

    /**
     * Clears the table but keeps own contacts. It copies PROPIO rows into a temporary table,
     * deletes every row, resets the Id counter, copies the saved rows back and drops the copy, all
     * in one transaction.
     */
    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            //backup de los contactos propios
            SQLiteUtils.execSql("CREATE TEMPORARY TABLE t1_backup" +
                    "(codigoCliente TEXT, " +
                    "contacto TEXT, " +
                    "tipoContacto INTEGER, " +
                    "nombreContacto TEXT, " +
                    "tipoFuente INTEGER, " +
                    "flagEnvio INTEGER, " +
                    "tenant TEXT)");
            // Only rows whose tipoFuente equals PROPIO (2) are copied, so SISTEMA rows (1) are
            // gone once the delete commits.
            SQLiteUtils.execSql("INSERT INTO t1_backup " +
                    "SELECT codigoCliente, " +
                    "contacto, " +
                    "tipoContacto, " +
                    "nombreContacto, " +
                    "tipoFuente, " +
                    "flagEnvio, " +
                    "tenant " +
                    "FROM Contacto " +
                    "WHERE tipoFuente = " + Contacto.TipoFuente.PROPIO.getValue());

            new Delete()
                    .from(Contacto.class)
                    .execute();
            // Resets the AUTOINCREMENT counter, so the restored rows get Ids starting from 1
            // again.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Contacto'");

            //restore  backups
            SQLiteUtils.execSql("INSERT INTO Contacto(codigoCliente, contacto, tipoContacto, nombreContacto, tipoFuente, flagEnvio, tenant) " +
                    "SELECT codigoCliente, " +
                    "contacto, " +
                    "tipoContacto, " +
                    "nombreContacto, " +
                    "tipoFuente, " +
                    "flagEnvio, " +
                    "tenant " +
                    "FROM t1_backup");

            SQLiteUtils.execSql("DROP TABLE t1_backup");

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.logDebug("AXPEDIDOS", "Error al borrar Contacto: \n" + e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static ContactoQueries getAll() {
        return new ContactoQueries();
    }

    /**
     * Returns exactly what ContactoQueries.hayContactosSinEnviar returns.
     */
    public static boolean hayContactosSinEnviar() {
        if (getAll().hayContactosSinEnviar()) return true;
        return false;
    }

    public int getCantidadRegistroDeLlamadas() {
        return cantidadRegistroDeLlamadas;
    }

    public void setCantidadRegistroDeLlamadas(int cantidadRegistroDeLlamadas) {
        this.cantidadRegistroDeLlamadas = cantidadRegistroDeLlamadas;
    }

    public ContactoLlamada getUltimoRegistroLlamada() {
        return ultimoRegistroLlamada;
    }

    public void setUltimoRegistroLlamada(ContactoLlamada ultimoRegistroLlamada) {
        this.ultimoRegistroLlamada = ultimoRegistroLlamada;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    public enum TipoFuente {
        SISTEMA(1),
        PROPIO(2);

        private int val;

        TipoFuente(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    public enum TipoContacto {
        MOVIL(1),
        CASA(2),
        TRABAJO(3),
        WHATSAPP(4),
        GMAIL(5),
        LINKEDIN(6),
        INSTAGRAM(7);

        private int val;

        TipoContacto(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    /**
     * Sorts by call count in descending order: for counts a=5 and b=2, Double.compare(2, 5) is -1,
     * so a comes first.
     */
    public static class CallCountComparator implements Comparator<Contacto> {
        @Override
        public int compare(Contacto a, Contacto b) {
            return Double.compare(callCountOf(b), callCountOf(a));
        }
    }
}
