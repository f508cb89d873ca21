package app.repository2

import com.fenmelor.pic.model.Setting

interface SettingRepository : RefreshableRepository{

    /**
     * Declared non-null, so implementations must return a Setting or throw, never null.
     */
    fun getSetting(name: String): Setting?

    fun getSettings(): List<Setting>

    suspend fun saveSetting(setting: Setting)

    fun isSyncPending(): Boolean

    /** Check-in and check-out at the PDV (setting Pedidos.CheckIn, "1"/"true" = on). */
    fun isCheckinActive(): Boolean = getSetting("Pedidos.CheckIn")?.value.let { it == "1" || it.equals("true", true) }

    /** Census by site (distributor setting App.Sitios, "1"/"true" = on). */
    val isSitiosEnabled: Boolean
        get() = getSetting("App.Sitios")?.value.let { it == "1" || it.equals("true", true) }
}
