package app.bancos

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Banco

interface BancoDao: RefreshableRepository {

    suspend fun insert(banco: Banco): Long
    suspend fun getAll(): List<Banco>
    suspend fun getById(id: Int): Banco?
    suspend fun getByCode(code: String): Banco?
}
