/*
 * Declares suspend operations to insert Banco rows and read them all, by entidad number or by
 * nombre, on top of RefreshableRepository.
 */
package app.bancos

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Banco

interface BancoDao: RefreshableRepository {

    /**
     * Returns a Long for the inserted Banco.
     */
    suspend fun insert(banco: Banco): Long
    suspend fun getAll(): List<Banco>
    /**
     * Returns null when no Banco matches.
     */
    suspend fun getByEntidad(entidad: Int): Banco?
    suspend fun getByNombre(nombre: String): Banco?
}
