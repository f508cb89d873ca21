package app.cobranzas.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.cobranzas.ValorQueries
import com.fenmelor.pic.model.cobranzas.Valor

/**
 * Local data access for [Valor].
 */
class ValorStore {
    /** Valor lookup by codigo. */
    fun findByCodigo(codigo: String): Valor? = getQueries().findByCodigo(codigo)

    /** Saves [item] and returns its row id. */
    fun save(item: Valor): Long = item.save()

    /**
     * A new ValorQueries is created for every lookup.
     */
    fun getQueries(): ValorQueries = ValorQueries()

    /** Deletes every row of [Valor] and resets its `SQLITE_SEQUENCE`. */
    fun deleteAll() {
        // Deleting rows and resetting the sequence is all-or-nothing.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Valor::class.java).execute<Valor>()
            // This entry is matched by class simple name. After the reset, new Valor rows get ids
            // from 1 again.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${Valor::class.simpleName}'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            // This ends the transaction even on failure. Without a successful mark, that rolls the
            // changes back.
            ActiveAndroid.endTransaction()
        }
    }
}
