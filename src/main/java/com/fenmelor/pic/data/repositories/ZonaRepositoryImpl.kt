/*
 * Manages zones: it builds and saves Zona rows from text lines in one ActiveAndroid transaction,
 * keeps the selected zone and the zone list in LazyDataCache, and finds a client's zone through
 * ZonaClienteRepository.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Zona
import app.dao.ZonaDao
import app.data.LazyDataCache
import app.data.ZonaClienteRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.ZonaRepository

@Singleton
class ZonaRepositoryImpl @Inject constructor(
    private val zonaDAO: ZonaDao,
    private val cacheCtrl: LazyDataCache,
    private val clienteController: ZonaClienteRepository
) : ZonaRepository {

    // Creates and saves one Zona per line in [start, end); returns an error message or "".
    override fun createZonas(
        start: Int,
        end: Int,
        zonas: HashMap<String, Zona>,
        lineas: Array<String>
    ): String
    {
        // Each save in the loop joins this transaction. If a line fails, endTransaction runs
        // without the success mark and the saves roll back, but zones already put in the map stay
        // there.
        ActiveAndroid.beginTransaction()
        var errorMessage = ""
        try {
            var zonaKey = 0
            for (i in start until end) {
                // Only the first comma-separated field is used. An index beyond lineas throws, and
                // the catch turns it into the returned message.
                val linea = lineas[i].split(",").toTypedArray()
                val zona = Zona()
                zona.name = linea[0]
                // codigo is the line index, but the map key is a counter starting at 1. For
                // example, start=3 and end=5 store codigo "3" under key "1" and codigo "4" under
                // key "2".
                zona.codigo = i.toString()
                zonaKey++
                zonas[zonaKey.toString()] = zona
                zona.save()
            }
            ActiveAndroid.setTransactionSuccessful()
        } catch (ex: Exception) {
            errorMessage = "Error: Creando zona. " + ex.message
        } finally {
            ActiveAndroid.endTransaction()
        }
        return errorMessage
    }

    override fun saveZona(zona: Zona) {
        cacheCtrl.setZona(zona)
    }

    override fun getSelectedZona(): Zona? {
        return cacheCtrl.getZona()
    }

    override fun getAllZonas(): List<Zona> {
        return cacheCtrl.getZonas()
    }

    override fun getZonaForCliente(cliente: Cliente): Zona? {
        return clienteController.findZonaForCliente(cliente)
    }

    /** Clears the local zones. */
    override suspend fun refreshData() {
        Delete().from(Zona::class.java).execute<Zona>()
    }
}
