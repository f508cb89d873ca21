package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo

interface GroupProductArticuloRepository : RefreshableRepository {

    suspend fun saveArticulo(articulo: GroupProductArticulo)
    suspend fun getAll(): List<GroupProductArticulo>

    /** The group products of an article, one row each. */
    suspend fun getByCodigoArticulo(codigoArticulo: String): List<GroupProductArticulo>
}
