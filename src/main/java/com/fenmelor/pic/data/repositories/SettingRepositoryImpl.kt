/*
 * Reads and writes Setting rows through the settings DAO and derives one flag, isSyncPending, from
 * them. refreshData deletes every stored setting.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Setting
import app.data.LazyDataCache
import app.dao.SettingRepository as SettingDAO
import app.repository2.SettingRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingRepositoryImpl @Inject constructor(
    private val settingDAO: SettingDAO,
    private val cacheCtrl: LazyDataCache
) : SettingRepository {

    override fun getSettings(): List<Setting> {
        return settingDAO.queries().execute()
    }

    override fun getSetting(name: String): Setting? {
        return settingDAO.findSettingByName(name)
    }


    override suspend fun saveSetting(setting: Setting) {
        settingDAO.saveSetting(setting)
    }

    override suspend fun refreshData() {
        settingDAO.deleteAll()
    }

    override fun isSyncPending(): Boolean {
        // Pending only when 'Pedidos.Pedidos360' exists with value '1', '2' or '3'. A missing
        // setting or any other value, such as '0', gives false.
        val setting = getSetting("Pedidos.Pedidos360")
        return setting != null && (setting.value == "1" || setting.value == "2" || setting.value == "3")
    }

}
