/*
 * Keeps the CheckinEntity table through ActiveAndroid: it inserts new check-ins, records their
 * checkout, moves the flagEnvio send flag between 0 and 1, and deletes rows by id or by age. A row
 * starts with flagEnvio 0, and a checkout update sets it back to 0. updateFlagEnvio then flips the
 * flag on the rows that have a checkout, and deleteOlderCheckins removes only rows whose flag is
 * 1. deleteOlderCheckins, updateFlagEnvio and the success paths of insertCheckin and
 * updateCheckout call licenseManager.notifyDataChanged after writing.
 */
package app.checkin;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Singleton;

/**
 * Clase controladora para la tabla Checkin
 *
 */

@Singleton
public class CheckinController {

    /**
     * borra los checkins mas viejos que los dias enviados y ya fueron enviados al servicio
     */
    public void deleteOlderCheckins(int days){
        // The cutoff is whatever DateUtils2.getCalendarWithOffset returns for the negated day
        // count, compared below in epoch milliseconds.
        Calendar calendar = DateUtils2.getCalendarWithOffset(-days);
        // Unsent rows (flagEnvio 0) stay, however old they are.
        new Delete().from(CheckinEntity.class).where("fechaHoraCheckin < ? and flagEnvio = ?", calendar.getTimeInMillis(), 1).execute();
        MyApp.getInstance().licenseManager.notifyDataChanged();
    }

    /**
     * Errors are only printed, and this method does not call notifyDataChanged.
     */
    public void deleteCheckinsByIds(List<Long> ids) {
        try {
            String sqlIds = idsToSqlList(ids);
            SQLiteUtils.execSql("DELETE FROM CheckinEntity WHERE id IN " + sqlIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the parenthesised list for an SQL IN clause from Arrays.toString, for example [3, 7]
     * gives "[3, 7]" and then "(3, 7)"; an empty list gives "()".
     */
    public final String idsToSqlList(List<Long> ids) {
        String[] myInts = new String[ids.size()];
        int i = 0;
        for (Long it : ids) {
            myInts[i++] = String.valueOf(it);
        }
        final String sql = Arrays.toString(myInts).replace("[", "(").replace("]", ")");
        return sql;
    }

    /**
     * inserta un nuevo check-in
     */
    public String insertCheckin(CheckinEntity checkin) {
        // The outer catch handles failures from notifyDataChanged and reports them to Crashlytics,
        // while the inner one only logs save errors.
        try {
            try {
                // The row is built fresh, so the caller's codigo and flagEnvio are ignored: the
                // code gets a new prefix#UUID value and the flag starts at 0 (unsent).
                CheckinEntity c = new CheckinEntity();
                c.codigo = DateUtils2.getCodePrefix() + "#" + UUID.randomUUID().toString();
                c.codigoCliente = checkin.codigoCliente;
                c.codigoEmpleado = checkin.codigoEmpleado;
                c.fechaHoraCheckin = checkin.fechaHoraCheckin;
                c.fechaHoraCheckout = checkin.fechaHoraCheckout;
                c.motivoInvalidezCheckin = checkin.motivoInvalidezCheckin;
                c.motivoInvalidezCheckout = checkin.motivoInvalidezCheckout;
                c.coordenadasCheckin = checkin.coordenadasCheckin;
                c.coordenadasCheckout = checkin.coordenadasCheckout;
                c.flagEnvio = 0;
                c.tenant = checkin.tenant;
                c.save();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.INSTANCE.logErrorWithException("CheckinController", "Excepcion al insertar Checkin", e);
                return "Error: " + e.getMessage();
            }
            MyApp.getInstance().licenseManager.notifyDataChanged();
            return "ok";
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            AppLogger.INSTANCE.logErrorWithException("CheckinController", "Excepcion al insertar Checkin", e);
            return "Error: " + e.getMessage();
        }
    }

    /**
     * The row is matched by client code (LIKE) and the exact check-in time in milliseconds, so
     * both values must be set; a null fecha throws inside the try and is returned as "Error: ...".
     */
    public String updateCheckout(CheckinEntity checkin) {
        try {
            ActiveAndroid.beginTransaction();
            try {
                // Checkout coordinates are overwritten only when given, so a null never clears
                // coordinates already stored.
                if (checkin.coordenadasCheckout != null) {
                    new Update(CheckinEntity.class)
                            .set("fechaHoraCheckout = ?, motivoInvalidezCheckout = ?, coordenadasCheckout = ?, flagEnvio = 0",
                                    checkin.fechaHoraCheckout.getTime(),
                                    checkin.motivoInvalidezCheckout,
                                    checkin.coordenadasCheckout)
                            .where("codigoCliente like ? and fechaHoraCheckin = ?",
                                    checkin.codigoCliente,
                                    checkin.fechaHoraCheckin.getTime()).execute();
                } else {
                    new Update(CheckinEntity.class)
                            .set("fechaHoraCheckout = ?, motivoInvalidezCheckout = ?, flagEnvio = 0",
                                    checkin.fechaHoraCheckout.getTime(),
                                    checkin.motivoInvalidezCheckout
                            )
                            .where("codigoCliente like ? and fechaHoraCheckin = ?",
                                    checkin.codigoCliente,
                                    checkin.fechaHoraCheckin.getTime()).execute();
                }
                // Without this call, endTransaction in the finally block rolls the update back,
                // which is what happens on the error return.
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                AppLogger.INSTANCE.logErrorWithException("CheckinController", "Excepcion al update Checkin", e);
                return "Error: " + e.getMessage();
            } finally {
                ActiveAndroid.endTransaction();
            }
            MyApp.getInstance().licenseManager.notifyDataChanged();
            return "ok";
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            AppLogger.INSTANCE.logErrorWithException("CheckinController", "Excepcion al update Checkin", e);
            return "Error: " + e.getMessage();
        }
    }

    /**
     * Actualiza el flag de envío de Checkin, incluye el update de todo Checkin insertado por el usuario
     *
     * @param envioExitoso indica si el envio fué exitoso o no
     */
    public void updateFlagEnvio(int envioExitoso) {
        // With envioExitoso 1, unsent rows (0) become 1; with 0, sent rows (1) become 0; any other
        // value matches rows with flag 0.
        try {
            String table = Cache.getTableInfo(CheckinEntity.class).getTableName();
            String sql = "UPDATE " + table + " set flagEnvio=" + envioExitoso +
                    " WHERE flagEnvio=" + (envioExitoso == 0 ? "1" : "0") + " AND fechaHoraCheckout <> ''";
            SQLiteUtils.execSql(sql);
            MyApp.getInstance().licenseManager.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
