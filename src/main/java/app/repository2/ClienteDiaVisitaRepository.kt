/*
 * Visit-day planning: picks a visit day from candidate days or from a zone, reads planned visits,
 * and deletes or schedules them. Every call here blocks except refreshData.
 */
package app.repository2

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ClienteDiaVisita
import com.fenmelor.pic.model.Zona

interface ClienteDiaVisitaRepository: RefreshableRepository {
    fun markVisitasDirtyIfReordered()
    fun chooseVisitDay(dias: List<Int>, currentDay: Int): Int
    fun getDiasVisita(): MutableList<Int>?
    fun getVisitasWithUnsentOrderChanges(): List<ClienteDiaVisita>
    fun getVisitasPlanificadas(): List<ClienteDiaVisita>
    fun hasUnsentVisitas(): Boolean
    fun deleteVisitasForClientes(clientes: List<Cliente>): Boolean
    fun scheduleVisitas()
    fun chooseVisitDayForZona(zona: Zona): Int
}
