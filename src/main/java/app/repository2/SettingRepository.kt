package app.repository2

import com.fenmelor.pic.model.Setting

interface SettingRepository : RefreshableRepository{

    /**
     * Declared non-null, so implementations must return a Setting or throw, never null.
     */
    fun getSetting(key: String): Setting

    fun getSettings(): List<Setting>

    suspend fun saveSetting(setting: Setting)

    fun isSyncPending(): Boolean
}
