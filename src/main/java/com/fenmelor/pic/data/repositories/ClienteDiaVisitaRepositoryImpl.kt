/*
 * Gives the visit-planning code one entry point over two DAOs. Most calls go straight to
 * VisitDayRepository, while the days for a zone come from ClienteRepository. scheduleVisitas is
 * the one method with logic of its own: it rewrites each visit's orden and ordenOriginal so
 * numbering restarts at 1 for every day, and it saves all rows inside one ActiveAndroid
 * transaction. chooseVisitDayForZona and chooseVisitDay both give the DAO the day stored in
 * AppPreferences.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ClienteDiaVisita
import com.fenmelor.pic.model.Zona
import app.dao.ClienteRepository
import app.dao.VisitDayRepository
import app.repository2.ClienteDiaVisitaRepository
import app.result.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClienteDiaVisitaRepositoryImpl @Inject constructor(
    private val clienteDAO: ClienteRepository,
    private val clienteDiaVisitaDAO: VisitDayRepository
) : ClienteDiaVisitaRepository {

    override fun getVisitasPlanificadas(): List<ClienteDiaVisita> {
        return clienteDiaVisitaDAO.getAllVisits()

    }

    override fun markVisitasDirtyIfReordered() {
        clienteDiaVisitaDAO.resetNovelties()

    }

    override fun deleteVisitasForClientes(clientes: List<Cliente>): Boolean {
        return clienteDiaVisitaDAO.deleteVisitsForClients(clientes)

    }
    override fun hasUnsentVisitas(): Boolean {
        return clienteDiaVisitaDAO.hasUnsentVisits()
    }

    override fun getVisitasWithUnsentOrderChanges(): List<ClienteDiaVisita> {
        return clienteDiaVisitaDAO.getClientsWithOrderChangesNotSent()
    }

    override fun scheduleVisitas() {
        // The renumbering needs this list sorted by day, because each day's run is found only
        // where the dia value changes between neighbouring visits.
        val visitas = clienteDiaVisitaDAO.getVisitsOrderedByDayAndOrder()

        if (visitas != null && visitas.size > 0) {
            var diaVisita: Int
            var diaActual: Int = visitas[0].dia
            var orden = 1

            ActiveAndroid.beginTransaction()
            try {
                var i = 0
                while (i < visitas.size) {
                    diaVisita = visitas[i].dia
                    // El orden se reinicia para cada dia
                    orden = 1

                    // Walks one run of equal days. For days [1, 1, 3] it writes orden 1 and 2 to
                    // the first two visits and stops when it reads day 3; the outer loop then
                    // gives the third visit orden 1.
                    while (i < visitas.size && diaVisita == diaActual) {
                        val visitaToSchedule = visitas[i]
                        visitaToSchedule.orden = orden
                        visitaToSchedule.ordenOriginal = orden
                        visitaToSchedule.save()
                        orden++
                        i++
                        if (i < visitas.size) {
                            diaVisita = visitas[i].dia
                        }
                    }
                    diaActual = diaVisita



                }

                ActiveAndroid.setTransactionSuccessful()
            } catch (e: Exception) {
                // The exception is printed, not rethrown. Because setTransactionSuccessful was not
                // reached, endTransaction then rolls back every save made in the loop.
                e.printStackTrace()
            } finally {
                ActiveAndroid.endTransaction()
            }
        }
    }

    override fun getDiasVisita(): MutableList<Int>? {
        return clienteDiaVisitaDAO.getGroupedDays().toMutableList()
    }

    fun getDiasByZona(zona: Zona?): List<Int> {
        return clienteDAO.getVisitDaysByZona(zona)
    }

    fun findVisitaByCodigo(codigoBuscado: String): ClienteDiaVisita? {
        return clienteDiaVisitaDAO.findVisitByCode(codigoBuscado)
    }

    override fun chooseVisitDayForZona(zona: Zona): Int {
        val diasPlanificados = getDiasByZona(zona)
        // The zone's days come from ClienteRepository. Those days and the stored preference day go
        // to the DAO, which makes the choice.
        val day = AppPreferences.getVisitDay()
        return clienteDiaVisitaDAO.chooseVisitDay(
            diasPlanificados,
            day
        )
    }

    override fun chooseVisitDay(dias: List<Int>, currentDay: Int): Int {
        val day = AppPreferences.getVisitDay()
        return clienteDiaVisitaDAO.chooseVisitDay(
            dias,
            day
        )
    }

    /** Clears the local visit days. */
    override suspend fun refreshData() {
        Delete().from(ClienteDiaVisita::class.java).execute<ClienteDiaVisita>()
    }
}
