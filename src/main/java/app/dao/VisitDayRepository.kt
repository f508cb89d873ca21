/*
 * Manages ClienteDiaVisita rows that place clients on visit days with an order.
 * saveScheduledVisits writes a downloaded schedule, deleteVisitsForClients removes rows for the
 * given clients in one transaction, and chooseVisitDay picks a day from a client's list. The
 * remaining methods pass through to ClienteDiaDeVisitaQueries.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.fenmelor.pic.data.ClienteDiaDeVisitaQueries
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ClienteDiaVisita
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.model.notVendorResponse.ScheduledClientsResponse as ScheduledClient

class VisitDayRepository {

    fun queries(): ClienteDiaDeVisitaQueries {
        return ClienteDiaDeVisitaQueries()
    }

    fun getAllVisits(): List<ClienteDiaVisita> {
        return queries().execute()
    }

    fun findVisitByCode(codigoBuscado: String): ClienteDiaVisita? {
        return queries().findByCodigo(codigoBuscado)
    }

    /**
     * For example, take dias [0, 3] and day 5 when today is 2. Neither 5 nor 2 is listed and
     * dias[0] is 0, so 3 is returned. An empty list always yields 0.
     */
    fun chooseVisitDay(dias: List<Int>, day: Int): Int {
        var visitDay = day
        val today = DateUtils2.getCurrentDay()

        // Requested day first, then today, then the first listed day (skipping a leading 0), else 0
        when {
            dias.isNotEmpty() && dias.contains(visitDay) -> {
                return visitDay
            }

            dias.isNotEmpty() && dias.contains(today) -> visitDay = today

            dias.isNotEmpty() && dias[0] != 0 -> visitDay = dias[0]

            dias.size > 1 -> visitDay = dias[1]

            else -> visitDay = 0
        }

        return visitDay
    }

    fun deleteVisitsForClients(clients: List<Cliente>): Boolean {
        // All the per-client deletes share one transaction. On any exception the catch returns
        // false, and endTransaction in finally rolls back every delete. An empty client list
        // returns true.
        ActiveAndroid.beginTransaction()

        try {
            for (i in clients.indices) {
                Delete()
                    .from(ClienteDiaVisita::class.java)
                    .where("clienteCodigo = ?", clients[i].codigo)
                    .execute<ClienteDiaVisita>()
            }

            ActiveAndroid.setTransactionSuccessful()
        } catch (e: Exception) {
            return false
        } finally {
            ActiveAndroid.endTransaction()
        }

        return true
    }

    fun saveScheduledVisits(scheduledClients: List<ScheduledClient>) {
        // Codes are each item's position in this list, starting at 0 again on every call.
        var codDelVisita = 0

        for (item in scheduledClients) {
            val clienteDiaVisita = ClienteDiaVisita()
            clienteDiaVisita.codigo = codDelVisita.toString()
            clienteDiaVisita.clienteCodigo = item.clientCode
            clienteDiaVisita.dia = item.day.toInt()
            clienteDiaVisita.orden = item.order.toInt()
            // Both orden and ordenOriginal start from the downloaded order, and dirty starts at 0
            // on every new row.
            clienteDiaVisita.ordenOriginal = item.order.toInt()
            clienteDiaVisita.dirty = 0
            clienteDiaVisita.cuit = ""
            clienteDiaVisita.save()

            codDelVisita++
        }
    }

    fun hasUnsentVisits(): Boolean {
        val clientesConCambiosEnOrdenNoEnviados = queries().findClientesDiaVisitaNoEnviados()
        return clientesConCambiosEnOrdenNoEnviados.isNotEmpty()
    }

    fun getGroupedDays(): List<Int> {
        return queries().getDiasAgrupados()
    }

    fun getVisitsOrderedByDayAndOrder(): List<ClienteDiaVisita> {
        return queries().orderByDiaAndOrden()
    }

    fun getClientsWithOrderChangesNotSent(): MutableList<ClienteDiaVisita> {
        return queries().findClientesConCambiosEnOrdenNoEnviados()
    }

    fun resetNovelties() {
        queries().resetNovedades()
    }
}
