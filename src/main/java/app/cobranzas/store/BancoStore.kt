package app.cobranzas.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.cobranzas.BancoQueries
import com.fenmelor.pic.model.cobranzas.Banco

/**
 * Local data access for [Banco].
 */
class BancoStore {
    /** Bank lookup by name. */
    fun findByNombre(nombre: String): Banco? = getQueries().findByNombre(nombre)

    /** Lookup por código de entidad. */
    fun findByEntidad(entidad: Int): Banco? = getQueries().findByEntidad(entidad)

    /** Saves [item] and returns its row id. */
    fun save(item: Banco): Long = item.save()

    /**
     * A new BancoQueries is built on each lookup, so no query object is shared between calls.
     */
    fun getQueries(): BancoQueries = BancoQueries()

    /** Deletes every row of [Banco] and resets its `SQLITE_SEQUENCE`. */
    fun deleteAll() {
        // The row delete and the sequence reset share one transaction, so a failure in either
        // leaves both undone.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Banco::class.java).execute<Banco>()
            // Clearing the sequence entry makes AUTOINCREMENT ids start again from 1 after the
            // next insert.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${Banco::class.simpleName}'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
