package app.repository2

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ClienteDiaVisita
import com.fenmelor.pic.model.Zona

/**
 * None of these members suspend.
 */
interface ClienteDiaVisitaRepository: RefreshableRepository {
    fun clearVisitas()
    fun countVisitasForDias(dias: List<Int>, currentDay: Int): Int
    /**
     * Nullable and mutable, unlike the other list getters here.
     */
    fun getDiasVisita(): MutableList<Int>?
    fun getVisitasHoy(): List<ClienteDiaVisita>
    fun getVisitasPlanificadas(): List<ClienteDiaVisita>
    fun hasVisitas(): Boolean
    fun isVisitaPlanificada(clientes: List<Cliente>): Boolean
    fun scheduleVisitas()
    fun countVisitasByZona(zona: Zona): Int
}
