package com.fenmelor.pic.data;

import android.database.Cursor;

import com.activeandroid.Cache;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.util.BaseQueries;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.enums.SourcePed360;
import com.fenmelor.pic.util.enums.StatePed360;

import java.util.List;

/**
 * Filter methods call where and return this for chaining. flagEnviado: 0 to send, 1 sent, 2 saved
 * to a file (CSV). An order is ready when isReadyToSend is not false. Today is
 * [DateUtils2.getCalendar(0), DateUtils2.getCalendar(1)).
 */
public class PedidoQueries extends BaseQueries<Pedido> {

    private static final String READY = "(isReadyToSend IS NULL OR isReadyToSend = 1)";

    private static long today() {
        return DateUtils2.getCalendar(0).getTimeInMillis();
    }

    private static long tomorrow() {
        return DateUtils2.getCalendar(1).getTimeInMillis();
    }

    public Pedido findByCodigo(String codigo) {
        where("codigo = ?", codigo);
        return executeSingle();
    }

    public Pedido findById(long id) {
        where("Id = ?", id);
        return executeSingle();
    }

    public PedidoQueries findSent() {
        where("flagEnviado = 1");
        return this;
    }

    public PedidoQueries findSentByClient(String clienteCodigo) {
        where("flagEnviado = 1 AND clienteCodigo = ?", clienteCodigo);
        return this;
    }

    public PedidoQueries findToSend() {
        where("flagEnviado = 0 AND " + READY);
        return this;
    }

    public PedidoQueries findToSendByClient(String clienteCodigo) {
        where("flagEnviado = 0 AND " + READY + " AND clienteCodigo = ?", clienteCodigo);
        return this;
    }

    public PedidoQueries findToSendWithCiCo() {
        where("flagEnviado = 0 AND " + READY + " AND poseeCiCo = 1");
        return this;
    }

    public PedidoQueries findWithoutCiCo() {
        where("poseeCiCo = 0");
        return this;
    }

    /** Ready orders of a visit not checked out yet. */
    public PedidoQueries findByReadyToSendPendingCheckout() {
        where("flagEnviado = 0 AND poseeCiCo = 0 AND " + READY);
        return this;
    }

    /** Ready orders of a finished visit (check-in and check-out). */
    public PedidoQueries findByReadyCheckinToSendAuto() {
        where("flagEnviado = 0 AND poseeCiCo = 1 AND " + READY);
        return this;
    }

    public PedidoQueries findByReadyToSendAuto() {
        where("flagEnviado = 0 AND " + READY);
        return this;
    }

    /** Orders saved to a file instead of sent. */
    public PedidoQueries findByReadyToSendByCsv() {
        where("flagEnviado = 2");
        return this;
    }

    /** Orders dated in [from, until). */
    public int getCount(long from, long until) {
        where("fechaPedido >= ? AND fechaPedido < ?", from, until);
        return getFrom().count();
    }

    public PedidoQueries findByCliente(Cliente cliente) {
        where("clienteCodigo = ?", cliente.codigo);
        return this;
    }

    public PedidoQueries findByClienteWithoutCiCo(Cliente cliente) {
        where("clienteCodigo = ? AND poseeCiCo = 0", cliente.codigo);
        return this;
    }

    public PedidoQueries getPedidosHoy() {
        return whereEsHoy();
    }

    public PedidoQueries whereEsHoy() {
        where("fechaPedido >= ? AND fechaPedido < ?", today(), tomorrow());
        return this;
    }

    /** Today's orders, plus those of earlier days the ERP confirmed or processed. */
    public PedidoQueries getPedidosHoyMasConfirmadosProcesadosDiasAnteriores() {
        where("((fechaPedido >= ? AND fechaPedido < ?) OR UPPER(erpState) = ? OR UPPER(erpState) = ?)",
                today(), tomorrow(), StatePed360.CONFIRMADO.getStateName(), StatePed360.PROCESADO.getStateName());
        return this;
    }

    public PedidoQueries whereTipoVenta() {
        where("tipoOperacion = ?", Pedido.TIPO_OPERACION_VENTA);
        return this;
    }

    /** Today's sales total of the orders that did not come from BEES. */
    public Double getFacturacionDailyPedidosOther() {
        return sumToday("originSystemCode <> " + SourcePed360.BEES.getId());
    }

    /** Today's sales total of the orders that came from BEES. */
    public Double getFacturacionDailyPedidosBEES() {
        return sumToday("originSystemCode = " + SourcePed360.BEES.getId());
    }

    private Double sumToday(String origin) {
        String sql = "SELECT SUM(total) FROM Pedido WHERE tipoOperacion = ? AND " + origin
                + " AND fechaPedido >= ? AND fechaPedido < ?";
        Cursor cursor = Cache.openDatabase().rawQuery(sql, new String[]{
                String.valueOf(Pedido.TIPO_OPERACION_VENTA), String.valueOf(today()), String.valueOf(tomorrow())});
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getDouble(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Orders of earlier days still to send. */
    public List<Pedido> getPedidosAntSinEnviar() {
        where("flagEnviado = 0 AND fechaPedido < ?", today());
        return execute();
    }

    /** The order the ERP modified last. */
    public Pedido maxErpLastModifiedDate() {
        where("erpLastModifiedDate IS NOT NULL");
        orderBy("erpLastModifiedDate DESC");
        limit(1);
        return executeSingle();
    }

    public Pedido last() {
        orderBy("Id DESC");
        limit(1);
        return executeSingle();
    }

    /** Whether the client has a BEES order today. */
    public boolean existsPedidoBEESDaily(String clienteCodigo) {
        where("clienteCodigo = ? AND originSystemCode = ?", clienteCodigo, SourcePed360.BEES.getId());
        whereEsHoy();
        return getFrom().count() > 0;
    }

    public boolean hayPedSinEnviar() {
        where("flagEnviado = 0");
        return getFrom().count() > 0;
    }

    public Pedido lastByZona() {
        return last();
    }
}
