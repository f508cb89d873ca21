package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.VendedorQueries
import com.fenmelor.pic.model.Vendedor
import com.fenmelor.pic.util.AppLogger

class VendedorDao() {

    /**
     * Same clear and sequence reset as for SurveySection; any exception is logged at debug
     * level and rethrown, so the caller can tell whether the table was emptied.
     */
    fun clearVendedores() {
        try {
            ActiveAndroid.beginTransaction()
            Delete().from(Vendedor::class.java).execute<Vendedor>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Vendedor'")

            ActiveAndroid.setTransactionSuccessful()
        } catch (aEx: java.lang.Exception) {
            AppLogger.instance.logDebug("Vendedor DAO", aEx.message.toString())
            throw aEx
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun getQueries(): VendedorQueries {
        return VendedorQueries()
    }

    fun createVendedor(sellerId: String, nombre: String?) {
        val vendedor = Vendedor()
        vendedor.codigo = sellerId
        // A null name leaves the field at whatever Vendedor() sets by default.
        if (nombre != null) {
            vendedor.nombre = nombre
        }
        vendedor.save()
    }
}
