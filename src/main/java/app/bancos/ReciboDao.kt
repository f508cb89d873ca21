package app.bancos

import android.database.Cursor
import app.welrinix.GetAllGroupByWelriNixData
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosResponse
import com.fenmelor.pic.model.cobranzas.Recibo
import java.util.Date

interface ReciboDao: RefreshableRepository {

    suspend fun getReceiptCode(IdCliente: String, IdCobrador: String, strFechaString: String):String?
    suspend fun insert(TaxPayment:Recibo):Long
    suspend fun countPending(IdCliente: String?, IdCobrador: String?, Status: String?):Long
    suspend fun getByCobradorAndDate(IdCobrador: String, Fecha: String):List<Recibo>
    suspend fun getByStatus(IdCobrador: String, Status: String):List<Recibo>
    suspend fun getById(Numero: Long):Recibo?
    suspend fun existsByNumber(code: String, cobrador: Long):Boolean
    suspend fun sendRecibos(authKey:String,recibos:List<Recibo>): CobranzasSendRecibosResponse
    fun getAllByClient(client:String):List<Recibo>

    /**
     * Suspending counterpart of getAllByClient above, which is a plain call.
     */
    suspend fun getByClient(client:String):List<Recibo>
    suspend fun getCursorByClient(client:String,cobrador:String):Cursor?

    suspend fun getNumberById(id:Long):String?
    suspend fun getPendingByClient(client:String,cobrador:String):List<Recibo>
    suspend fun getByDateRange(client:String?,cobrador:String?,status:String?,firstDate: Date?,secondDate: Date?):List<Recibo>
    suspend fun deleteByIds(byInConditions:List<Long>)
    /**
     * Takes an Int and does not suspend, unlike deleteByIds, which takes Long ids.
     */
    fun deleteById(it: Int)
    /**
     * Both the returned list and its elements are nullable.
     */
    fun getSummaryByDateRange(firstDate: Date, secondDate: Date): List<GetAllGroupByWelriNixData?>?

    suspend fun getByCobrador(cobrador:String):List<Recibo>

    suspend fun getByNumber(code: String):Recibo?
}
