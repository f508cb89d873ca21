package app.bancos

import android.database.Cursor
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cobranzas.Factura

interface FacturaDao: RefreshableRepository {
    /**
     * The only non-suspending member here, so it can run outside a coroutine. It returns a
     * nullable list.
     */
    fun getNumbers() : List<String>?

    suspend fun insert(taxFact: Factura): Long

    suspend fun getAllCursor(): Cursor?

    suspend fun getCursorByClient(clienId: String): Cursor?

    suspend fun getByClient(clienId: String, cobrador: String): List<Factura>

    suspend fun getByDocument(clienId: String, number: String): Factura?

    suspend fun sumSaldo(clienId: String, document: String): Double

    suspend fun getTotalSaldo(clienId: String): Double

    suspend fun getByFilters(clienId: String, category: String, document: String): List<Factura>

}
