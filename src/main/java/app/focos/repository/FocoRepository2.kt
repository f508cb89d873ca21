/*
 * Declares suspend operations to fetch, save, load, replace, clear, insert and delete Foco lists.
 * It also offers a non-suspending getFocos and an optional FocoSyncUpdater.
 */
package app.focos.repository

import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.adapter.FocoSyncUpdater

interface FocoRepository2 {
    suspend fun fetchFocos(): List<Foco>

    suspend fun getSyncUpdater(): FocoSyncUpdater?

    suspend fun saveFocos(focos:List<Foco>)

    fun getFocos(): List<Foco>

    suspend fun loadFocos(): List<Foco>

    suspend fun replaceFocos(focos: List<Foco>): Int

    suspend fun clearFocos()

    suspend fun insertFoco(foco: Foco)

    suspend fun deleteFoco(foco: Foco)
}
