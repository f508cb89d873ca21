/*
 * Declares a refreshable repository that looks up GroupProductFoco entries by Foco or by id and
 * saves them. The lookup by Foco returns lists keyed by String.
 */
package app.focos.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.GroupProductFoco
import java.util.HashMap

interface GroupProductFocoRepository: RefreshableRepository {

    suspend fun findGroupProducts(foco: Foco): HashMap<String, List<GroupProductFoco>>

    suspend fun getGroupProduct(idGroupProduct: Long): GroupProductFoco?

    suspend fun saveGroupProduct(groupProductFoco: GroupProductFoco)
}
