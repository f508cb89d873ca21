/*
 * Zone lookups and saving, plus createZonas, which takes an index range, a String-keyed zone map
 * and text lines and returns a String.
 */
package app.repository2

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Zona

interface ZonaRepository : RefreshableRepository {
    fun getAllZonas(): List<Zona>
    fun saveZona(zona: Zona)
    fun getSelectedZona(): Zona?
    fun getZonaForCliente(cliente: Cliente): Zona?
    fun createZonas(
        start: Int,
        end: Int,
        zonas: HashMap<String, Zona>,
        lineas: Array<String>
    ): String

}
