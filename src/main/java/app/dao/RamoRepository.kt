/*
 * Stores division names as Ramo rows and finds one by exact name by scanning every row. first
 * throws NoSuchElementException when no name matches.
 */
package app.dao

import com.fenmelor.pic.data.RamoQueries
import com.fenmelor.pic.model.Ramo

class RamoRepository {

    val queries = RamoQueries()

    fun findRamoByDivision(division: String): Ramo {
        return queries.execute().first { it.name == division }
    }

    fun saveRamo(division: String) {
        val ramo = Ramo()
        ramo.name = division
        ramo.save()
    }
}
