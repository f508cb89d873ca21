/*
 * Stores and looks up group products tied to focos, keyed by group product id. findGroupProducts
 * resolves each id listed on a foco through the DAO and buckets the rows found by disjunction
 * code, so callers get one list per code.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories.foco

import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductFocoDAO
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.model.focos.GroupProductFoco
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupProductFocoRepository @Inject constructor(
    private val groupProductFocoDao: GroupProductFocoDAO
) : app.focos.repository.GroupProductFocoRepository {

    override suspend fun getGroupProduct(idGroupProduct: Long): GroupProductFoco? {
        return groupProductFocoDao.getGroupProduct(idGroupProduct)
    }

    override suspend fun refreshData() {
        groupProductFocoDao.deleteAll()
    }

    override suspend fun saveGroupProduct(groupProductFoco: GroupProductFoco) {
        groupProductFocoDao.insertGroupProduct(groupProductFoco)
    }

    // Groups the foco's group products by their disjunction code
    override suspend fun findGroupProducts(foco: Foco): HashMap<String,List<GroupProductFoco>> {
        var mapData: MutableMap<String, MutableList<GroupProductFoco>?> = HashMap()
        for (idGroupProduct in foco.groupProductsId) {
            // Each id is converted with toLong; ids with no stored row are skipped without error.
            val group = groupProductFocoDao.getGroupProduct(idGroupProduct.toLong())
            if (group != null) {
                // Example: ids 1, 2, 3 with codes A, A, B give {A: [1, 2], B: [3]}, with list
                // order following foco.groupProductsId.
                if (mapData.containsKey(group.disjunctionCode)) {
                    val listGroupProduct = mapData[group.disjunctionCode]!!
                    listGroupProduct.add(group)
                } else {
                    val newListGroup: MutableList<GroupProductFoco> = ArrayList()
                    newListGroup.add(group)
                    // A found group with a null disjunctionCode throws here, since the key is
                    // forced non-null.
                    mapData[group.disjunctionCode!!] = newListGroup
                }
            }
        }
        // The map was created as a HashMap, so this cast holds; an empty map is returned when no
        // id resolves.
        return mapData as HashMap<String, List<GroupProductFoco>>
    }
}
