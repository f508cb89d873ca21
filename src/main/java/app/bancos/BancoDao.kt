package app.bancos

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Banco

interface BancoDao: RefreshableRepository {

    suspend fun insert(banco: Banco): Long
    suspend fun getAll(): List<Banco>
    /**
     * May return null. getByCode below is declared non-null.
     */
    suspend fun getById(id: Int): Banco?
    suspend fun getByCode(code: String): Banco
}
