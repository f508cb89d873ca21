/*
 * Collects the lookups for Pedido orders in one class, with each method building a fresh
 * PedidoQueries and keeping no state between calls. Some methods call a finished lookup on the
 * query object, such as findById, getCount or last. Others chain filter calls and finish with
 * execute(), which returns the list. In a chain such as
 * findByCliente(...).getPedidosHoy().whereTipoVenta(), each link narrows the same query before it
 * runs.
 */
package app.dao

import com.fenmelor.pic.data.PedidoQueries
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido

class PedidoRepository {

    fun queries(): PedidoQueries {
        return PedidoQueries()
    }

    fun findPedidoByCodigo(codigo: String): Pedido? {
        return queries().findByCodigo(codigo)
    }

    fun findPedidoById(id: Long): Pedido {
        return queries().findById(id)
    }

    fun getAllPedidos(): MutableList<Pedido> {
        return queries().execute()
    }

    fun getSentPedidos(): MutableList<Pedido> {
        // findSent builds the filter, and execute runs it to produce the list. The other
        // find...().execute() methods below follow the same two steps.
        return queries().findSent().execute()
    }

    fun getSentPedidosByClient(clientCode: String): MutableList<Pedido> {
        return queries().findSentByClient(clientCode).execute()
    }

    fun getPedidosToSend(): MutableList<Pedido> {
        return queries().findToSend().execute()
    }

    fun getPedidosToSendByClient(clientCode: String): MutableList<Pedido> {
        return queries().findToSendByClient(clientCode).execute()
    }

    fun getPedidosToSendWithCiCo(): MutableList<Pedido> {
        return queries().findToSendWithCiCo().execute()
    }

    fun getPedidosWithoutCiCo(): MutableList<Pedido> {
        return queries().findWithoutCiCo().execute()
    }

    fun getReadyToSendPendingCheckout(): MutableList<Pedido> {
        return queries().findByReadyToSendPendingCheckout().execute()
    }

    fun getReadyCheckinToSendAuto(): MutableList<Pedido> {
        return queries().findByReadyCheckinToSendAuto().execute()
    }

    fun getReadyToSendAuto(): MutableList<Pedido> {
        return queries().findByReadyToSendAuto().execute()
    }

    fun getReadyToSendByCsv(): MutableList<Pedido> {
        return queries().findByReadyToSendByCsv().execute()
    }

    /**
     * from and until are passed unchanged as the count bounds, so their units are whatever
     * getCount expects.
     */
    fun countPedidos(from: Long, until: Long): Int {
        return queries().getCount(from, until)
    }

    fun getPedidosHoyByCliente(cliente: Cliente): MutableList<Pedido> {
        // The chain restricts to the cliente, then to today's orders, then applies the
        // whereTipoVenta condition, and only then runs.
        return queries().findByCliente(cliente).getPedidosHoy().whereTipoVenta().execute()
    }


    fun getPedidosHoyConfirmadosByCliente(cliente: Cliente): MutableList<Pedido> {
        // Applies the same cliente and whereTipoVenta filters as getPedidosHoyByCliente, but uses
        // a different date step between them.
        return queries().findByCliente(cliente)
            .getPedidosHoyMasConfirmadosProcesadosDiasAnteriores().whereTipoVenta().execute()
    }


    /**
     * Both facturación totals are nullable Doubles returned straight from the query, with no
     * default applied here.
     */
    fun getFacturacionDailyOther(): Double? {
        return queries().getFacturacionDailyPedidosOther()
    }


    fun getFacturacionDailyBees(): Double? {
        return queries().getFacturacionDailyPedidosBEES()
    }

    fun getTodayPedidos(): MutableList<Pedido> {
        return queries().whereEsHoy().execute()
    }

    fun getPreviousUnsentPedidos(): MutableList<Pedido> {
        return queries().getPedidosAntSinEnviar()
    }

    fun getLastErpModifiedPedido(): Pedido? {
        return queries().maxErpLastModifiedDate()
    }

    fun getTipoVentaPedidosByCliente(cliente: Cliente): MutableList<Pedido> {
        // Works like getPedidosHoyByCliente but without the date restriction.
        return queries().findByCliente(cliente).whereTipoVenta().execute()
    }

    fun getLastPedido(): Pedido? {
        return queries().last()
    }

    fun existsPedidoBees(codigo: String): Boolean {
        return queries().existsPedidoBEESDaily(codigo)
    }

    fun findPedidosByCliente(client: Cliente): MutableList<Pedido> {
        return queries().findByCliente(client).execute()
    }

    fun findPedidosByClienteOrdered(
        cliente: Cliente,
        order: String
    ): MutableList<Pedido> {
        // order is handed to orderBy unchanged and is not checked here, so it must be a valid
        // ORDER BY expression for the Pedido table.
        return queries().findByCliente(cliente).orderBy(order).execute()
    }

    fun findPedidosByClienteWithoutCiCo(client: Cliente): MutableList<Pedido> {
        return queries().findByClienteWithoutCiCo(client).execute()
    }

    fun hasPedidoNotSent(): Boolean {
        return queries().hayPedSinEnviar()
    }


    fun getLastPedidoByZona(): Pedido? {
        // Starts from today's orders and returns whatever lastByZona yields, which may be null.
        return queries().getPedidosHoy().lastByZona()
    }
}
