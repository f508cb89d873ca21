/*
 * Stores one check-in record per row through ActiveAndroid: entry and exit times, coordinates,
 * invalidity reasons, and client and employee codes. The exposed fields carry short JSON keys for
 * Gson. deleteDb empties the table in one transaction and restarts its Id counter. getAll returns
 * a new CheckinQueries for reading.
 */
package com.fenmelor.pic.model.checkin;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.checkin.CheckinQueries;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.EntityBase;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "CheckinEntity")
public class CheckinEntity extends EntityBase<CheckinEntity> implements Serializable {

    @Column
    public int flagEnvio;
    @Expose
    @Column
    @SerializedName("codcli")
    public String codigoCliente;
    @Expose
    @Column
    @SerializedName("fechain")
    public Date fechaHoraCheckin;
    @Expose
    @Column
    @SerializedName("fechaout")
    public Date fechaHoraCheckout;
    @Expose
    @Column
    @SerializedName("motinvin")
    public String motivoInvalidezCheckin;
    @Expose
    @Column
    @SerializedName("motinvout")
    public String motivoInvalidezCheckout;
    @Expose
    @Column
    @SerializedName("codemp")
    public String codigoEmpleado;
    @Expose
    @Column
    @SerializedName("coordin")
    public String coordenadasCheckin = "";
    @Expose
    @Column
    @SerializedName("coordout")
    public String coordenadasCheckout = "";
    @Column
    public String tenant = "";

    public static void deleteDb() {
        ActiveAndroid.beginTransaction();
        try {
            new Delete()
                    .from(CheckinEntity.class)
                    .execute();
            // SQLITE_SEQUENCE holds the AUTOINCREMENT counter; removing this table's entry makes
            // Ids of later rows start over.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'CheckinEntity'");

            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            AppLogger.INSTANCE.logDebug("AXPEDIDOS", "Error al borrar Checkin: \n" + e.getMessage());
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public static CheckinQueries getAll() {
        return new CheckinQueries();
    }
}
