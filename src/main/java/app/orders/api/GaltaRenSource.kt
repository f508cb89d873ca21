/*
 * Declares a refreshable source whose suspending call loads GaltaRen lists.
 */
package app.orders.api

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.zonasmap.GaltaRen

interface GaltaRenSource : RefreshableRepository {
    suspend fun loadZonaMaps(): List<GaltaRen>
}
