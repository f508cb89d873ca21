/*
 * Works out the client and zone currently in use, from session data, the latest pedido and today's
 * answers, and sets flag columns on the Cliente table with raw SQL. getLatestClienteCodigo picks
 * whichever source is more recent. findCurrentZona looks that client up and turns it into a zone
 * through zonaOf, which falls back to the first session zone. The update methods print and swallow
 * any exception.
 */
package app.data;

import com.activeandroid.Cache;
import com.activeandroid.TableInfo;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.Zona;

import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

import app.repository2.PedidoRepository;
import app.result.AppPreferences;

@Singleton
public class ZonaClienteRepository {

    public PedidoRepository pedidoDataSource;

    public ZonaClienteRepository(PedidoRepository pedidoSource) {
        pedidoDataSource = pedidoSource;
    }

    public Zona findCurrentZona() {
        String latestCliente = getLatestClienteCodigo();
        Cliente c = null;
        if(latestCliente != null) {
            c = MyApp.getInstance().sessionManager.buscarCliente(latestCliente);
        }
        Zona zona = zonaOf(c);

        // When the grouping preference equals 2, null is returned whatever zone was found; the
        // lookup above still runs first.
        if(AppPreferences.getIntegerPref(MyApp.getInstance().getApplicationContext(), "pref_filtro_clientes_agrupacion_key") == 2)
            return null;

        return zona;
    }

    public Zona findZonaForCliente(Cliente c) {
        if(c == null)
            return null;

        // A client with a codigo is replaced by the session's copy; if that lookup yields null,
        // zonaOf falls back to the first session zone.
        return zonaOf(c.codigo != null ? MyApp.getInstance().sessionManager.buscarCliente(c.codigo) : c);
    }

    public final Zona zonaOf(Cliente c) {
        List<Zona> list = MyApp.getInstance().sessionManager.getZonas();

        // A non-null client yields its own zone, even when that is null; only a null client falls
        // back to the first session zone, and to null when the list is null or empty.
        return c != null ? c.getZona() : list != null && list.size() > 0 ? list.get(0) : null;
    }

    public boolean hasFocusedCliente() {
        boolean rv = false;

        // Stops at the first focused client; an empty list gives false.
        for(Cliente c : MyApp.getInstance().sessionManager.getClientes()) {
            if(c.esFoco) {
                return true;
            }
        }

        return rv;
    }

    /**
     * When both dates exist the later one wins, and a tie goes to the answer because after() is
     * false for equal dates. Example: pedido at 10:00 and answer at 09:30 gives the pedido's
     * client code. With one date, its source wins; with neither, null.
     */
    public String getLatestClienteCodigo() {
        Date f1 = null, f2 = null;

        String dataSource1 = null;
        String dataSource2 = null;

        Pedido pedidoLatest = pedidoDataSource.getLastPedido();
        if(pedidoLatest != null) {
            f1 = pedidoLatest.fechaPedido;
            dataSource1 = pedidoLatest.clienteCodigo;
        }

        Answer answerLatest = Answer.getAll().getRespuestasHoy().last();
        if(answerLatest != null) {
            f2 = answerLatest.fecha;
            dataSource2 = answerLatest.clienteCodigo;
        }

        // Reads as f1 != null && f2 == null: only the pedido has a date.
        if(!(f1 == null || f2 != null)) {
            return dataSource1;
        }

        // Reads as f2 != null && f1 == null: only the answer has a date.
        if(!(f2 == null || f1 != null)) {
            return dataSource2;
        }

        if(f1 != null && f2 != null) {
            if(f1.after(f2))
                return dataSource1;
            else
                return dataSource2;
        }

        return null;
    }


    /**
     * Same choice as getLatestClienteCodigo, but it compares the active pedido rather than the
     * last one.
     */
    public String getLatestClienteCodigoSecondary() {
        Date f1 = null, f2 = null;

        String dataSource1 = null;
        String dataSource2 = null;

        Pedido pedidoLatest = pedidoDataSource.getActivePedido();
        if(pedidoLatest != null) {
            f1 = pedidoLatest.fechaPedido;
            dataSource1 = pedidoLatest.clienteCodigo;
        }

        Answer answerLatest = Answer.getAll().getRespuestasHoy().last();
        if(answerLatest != null) {
            f2 = answerLatest.fecha;
            dataSource2 = answerLatest.clienteCodigo;
        }

        if(!(f1 == null || f2 != null)) {
            return dataSource1;
        }

        if(!(f2 == null || f1 != null)) {
            return dataSource2;
        }

        if(f1 != null && f2 != null) {
            if(f1.after(f2))
                return dataSource1;
            else
                return dataSource2;
        }

        return null;
    }

    public void updateDirtyFlag(int dirty, Cliente _c) {
        try {
            TableInfo table = Cache.getTableInfo(Cliente.class);
            String zonaTableName = table.getTableName();
            // Only rows holding the opposite value change. Passing 0 updates rows at 1, and any
            // other value updates rows at 0. The codigo is matched exactly.
            String updateSql = "UPDATE " + zonaTableName + " set " + "dirty" + "=" + dirty + " WHERE " + "dirty" + "=" + (dirty == 0 ? 1 : 0) + " and " + "codigo" +
                    " = ?";
            // A null _c throws NullPointerException here, which the catch below prints.
            SQLiteUtils.execSql(updateSql, new Object[]{_c.codigo});

            // Runs only after the update succeeded, since an exception skips straight to the
            // catch.
            MyApp.getInstance().licenseManager.refresh();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void updateFlagEnviadoByCodigo(int flag, String _codigo) {
        try {
            TableInfo table = Cache.getTableInfo(Cliente.class);
            String zonaTableName = table.getTableName();
            // The flag is written into the SQL as an integer, while the codigo is bound as a
            // parameter.
            String updateSql = "UPDATE " + zonaTableName + " set " + "flagEnviado" + " = " + flag + " WHERE " + "codigo" + " = ?";
            SQLiteUtils.execSql(updateSql, new Object[]{_codigo});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Sets flagEnviado on every row whose dirty is 1, with no codigo filter.
     */
    public void updateFlagEnviadoDirty(int flag) {
        try {
            TableInfo table = Cache.getTableInfo(Cliente.class);
            String zonaTableName = table.getTableName();
            String updateSql = "UPDATE " + zonaTableName + " set " + "flagEnviado" + " = " + flag + " WHERE " + "dirty" + " = 1";
            SQLiteUtils.execSql(updateSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the same statement as updateFlagEnviadoDirty.
     */
    public void updateFlagEnviadoDirtyRows(int flag) {
        try {
            TableInfo table = Cache.getTableInfo(Cliente.class);
            String zonaTableName = table.getTableName();
            String updateSql = "UPDATE " + zonaTableName + " set " + "flagEnviado" + " = " + flag + " WHERE " + "dirty" + " = 1";
            SQLiteUtils.execSql(updateSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
