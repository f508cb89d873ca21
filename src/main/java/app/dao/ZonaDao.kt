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
        // A new zone takes one more than the highest numeric codigo in the table, or "1" when
        // there is none.
        val codigo = zones.mapNotNull { it.codigo?.toIntOrNull() }.maxOrNull()?.plus(1)?.toString() ?: "1"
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
