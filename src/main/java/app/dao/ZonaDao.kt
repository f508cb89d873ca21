package app.dao

import com.fenmelor.pic.model.Zona

class ZonaDao {

    /**
     * Exact, case-sensitive name match. first throws NoSuchElementException when no Zona has this
     * name.
     */
    fun findZonaByName(zone: String): Zona {
        return Zona.getAll()
            .execute()
            .first {
                it.name == zone
            }
    }

    fun ensureZonaExists(zone: String) {
        val zones = Zona.getAll().execute()
        // A new zone reuses the id of the first existing row as its codigo, or "1" when the table
        // is empty.
        val codigo = zones.firstOrNull()?.id?.toString() ?: "1"
        val zonaExists = zones.any{ it.name == zone}

        if(!zonaExists){
            Zona().apply {
                this.codigo = codigo
                this.name = zone
                save()
            }
        }
    }
}
