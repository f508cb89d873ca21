/*
 * Writes the orden and dirty columns of the ClienteDiaVisita table through ActiveAndroid.
 * setAllDirty and updateOrdenAndDirty run inside a transaction that is marked successful only if
 * every statement completes. resetOrdenForZona instead runs raw SQL that copies ordenOriginal back
 * into orden, limited by zone and by the session's selected day.
 */
package app.data;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Cache;
import com.activeandroid.TableInfo;
import com.activeandroid.query.Update;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.model.ClienteDiaVisita;
import com.fenmelor.pic.model.MyApp;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class ClienteDiaVisitaUpdater {

    public ClienteDiaVisitaUpdater() {
    }

    /**
     * Sets dirty on every row in one statement and returns false if it throws; then the
     * transaction ends without being marked successful, so nothing is committed.
     */
    public boolean setAllDirty (int dirtyFlag) {
        boolean rv = true;

        ActiveAndroid.beginTransaction();
        try {
            new Update(ClienteDiaVisita.class)
                    .set("dirty" + " = " + dirtyFlag)
                    .execute();

            ActiveAndroid.setTransactionSuccessful();
        }
        catch (Exception e) {
            rv = false;
        }
        finally {
            ActiveAndroid.endTransaction();
        }

        return rv;
    }

    public void resetOrdenForZona(String zonaCodigo) {
        try {
            // A selected day of 0 removes the day filter, so the reset covers all days for the
            // zone.
            int dia = MyApp.getInstance().sessionManager.getDiaSeleccionado();
            TableInfo table = Cache.getTableInfo(ClienteDiaVisita.class);
            String tableName =  table.getTableName();
            if(zonaCodigo != null) {
                if(dia != 0)
                    SQLiteUtils.execSql("UPDATE " + tableName + " set orden = ordenOriginal, dirty = 0 where dia = " + dia +
                            " and clienteCodigo in (Select c.codigo from Cliente as c where c.codigoZona like ?)", new Object[]{zonaCodigo});
                else
                    SQLiteUtils.execSql("UPDATE " + tableName + " set orden = ordenOriginal, dirty = 0 where clienteCodigo" +
                            " in (Select c.codigo from Cliente as c where c.codigoZona like ?)", new Object[]{zonaCodigo});
            }
            else {
                // A null zone resets every row, whatever the selected day.
                SQLiteUtils.execSql("UPDATE " + tableName + " set orden = ordenOriginal, dirty = 0");
            }

        } catch (Exception e) {
            // Failures are only printed; the caller cannot tell whether the reset happened.
            e.printStackTrace();
        }
    }

    public void updateOrdenAndDirty(List<ClienteDiaVisita> data) {
        ActiveAndroid.beginTransaction();

        try {

            if(data != null){
                // Each element becomes one UPDATE keyed on codigo and dia; an element with no
                // matching row changes nothing and raises no error.
                for(int i=0; i<data.size(); i++){
                    ClienteDiaVisita c = data.get(i);
                    new Update(ClienteDiaVisita.class)
                            .set("orden = ?, dirty = ?",
                                    c.orden,
                                    c.dirty)
                            .where("clienteCodigo = ? and dia = ?",
                                    c.codigo,
                                    c.dia)
                            .execute();
                }
            }
            ActiveAndroid.setTransactionSuccessful();

        } catch (Exception e) {
            // An exception skips the success mark, so rows already updated in this loop are rolled
            // back; a null list commits an empty transaction.
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
