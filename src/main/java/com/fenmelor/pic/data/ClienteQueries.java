package com.fenmelor.pic.data;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.activeandroid.query.Select;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.ClienteDiaVisita;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.DateUtils2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Filter methods call where and return this for chaining. A client's zone is codigoZona (the
 * Zona's codigo); its visit days are its ClienteDiaVisita rows.
 */
public class ClienteQueries extends BaseQueries<Cliente> {

    private static final String WITH_BILLS = "codigo IN (SELECT codigoCliente FROM Factura WHERE saldo > 0)";
    private static final String NEW_OR_MODIFIED = "(esAlta = 1 OR dirty = 1)";

    public Cliente findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    public ClienteQueries findByZona(Zona zona) {
        where("codigoZona = ?", zona.codigo);
        return this;
    }

    /** The day's clients in the day's visit order (ClienteDiaVisita.orden, which the seller may change). */
    public List<Cliente> findByDia(int dia) {
        where("codigo IN (SELECT clienteCodigo FROM ClienteDiaVisita WHERE dia = ?)", dia);
        List<String> visitOrder = new ArrayList<>();
        for (ClienteDiaVisita visita : new Select().from(ClienteDiaVisita.class).where("dia = ?", dia).orderBy("orden").<ClienteDiaVisita>execute())
            visitOrder.add(visita.clienteCodigo);
        List<Cliente> clientes = execute();
        clientes.sort(Comparator.comparingInt(cliente -> visitOrder.indexOf(cliente.codigo)));
        return clientes;
    }

    public List<Cliente> findByZonaByDia(Zona zona, int dia) {
        findByZona(zona);
        return findByDia(dia);
    }

    /** The zone's clients, whatever their visit days (the zone with every day). */
    public List<Cliente> findByZonaUnionDiaVisita(Zona zona) {
        where("codigoZona = ?", zona.codigo);
        return execute();
    }

    /** Clients with an unpaid invoice. */
    public List<Cliente> getClientsWithBillsToPay() {
        where(WITH_BILLS);
        return execute();
    }

    public boolean hasClientsWithBillsToPay() {
        where(WITH_BILLS);
        return getFrom().count() > 0;
    }

    public List<Cliente> findByFocos() {
        where("esFoco = 1");
        return execute();
    }

    /** New clients not sent yet. */
    public List<Cliente> findClientesAlta() {
        where("esAlta = 1 AND flagEnviado = 0");
        return execute();
    }

    /** New or modified clients not sent yet. */
    public List<Cliente> findClientesAltaOModificado() {
        where(NEW_OR_MODIFIED + " AND flagEnviado = 0");
        return execute();
    }

    public List<Cliente> findClientesAltaOModificadoSent() {
        where(NEW_OR_MODIFIED + " AND flagEnviado = 1");
        return execute();
    }

    /** The visit days of the zone's clients (all clients without a zone), in order. */
    public List<Integer> findDiaVisitaByZonaCursor(Zona zona) {
        String sql = "SELECT DISTINCT cdv.dia FROM ClienteDiaVisita cdv INNER JOIN Cliente c ON c.codigo = cdv.clienteCodigo"
                + (zona != null ? " WHERE c.codigoZona = ?" : "") + " ORDER BY cdv.dia";
        List<Integer> days = new ArrayList<>();
        Cursor cursor = Cache.openDatabase().rawQuery(sql, zona != null ? new String[]{zona.codigo} : null);
        try {
            while (cursor.moveToNext()) days.add(cursor.getInt(0));
        } finally {
            cursor.close();
        }
        return days;
    }

    /** Clients of the seller's route. */
    public List<Cliente> getClientsEntitiesFromClientRoute() {
        where("codigo IN (SELECT CAST(client AS TEXT) FROM ClientRoute)");
        return execute();
    }

    /** Clients with an order today. */
    public List<Cliente> getClientsEntitiesWithPedidosDaily() {
        where("codigo IN (SELECT clienteCodigo FROM Pedido WHERE fechaPedido >= ? AND fechaPedido < ?)", today(), tomorrow());
        return execute();
    }

    /** Clients with a sales order today from a visit with check-in and check-out. */
    public List<Cliente> getByPedidosHoyConCiCoTipoVentas() {
        where("codigo IN (SELECT clienteCodigo FROM Pedido WHERE poseeCiCo = 1 AND tipoOperacion = ? AND fechaPedido >= ? AND fechaPedido < ?)",
                Pedido.TIPO_OPERACION_VENTA, today(), tomorrow());
        return execute();
    }

    private static long today() {
        return DateUtils2.getCalendar(0).getTimeInMillis();
    }

    private static long tomorrow() {
        return DateUtils2.getCalendar(1).getTimeInMillis();
    }
}
