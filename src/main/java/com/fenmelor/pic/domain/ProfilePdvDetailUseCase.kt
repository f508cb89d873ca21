/*
 * Loads the profile details of one client for display. execute first publishes an empty result,
 * then launches a coroutine in the caller's scope. That coroutine runs loadInfo on the given
 * dispatcher. loadInfo gathers the cached module flags, the client record, perception data,
 * credentials, an observation text and an optional device payload parsed from JSON. The assembled
 * InfoData is then set on liveData, replacing the empty result.
 */
package com.fenmelor.pic.domain

import app.data.LazyDataCache
import com.fenmelor.pic.model.Percepcion
import com.fenmelor.pic.model.PerfectStore
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils
import com.google.gson.Gson
import app.backup.FeatureFlags
import zenterex.CoreDataPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import javax.inject.Inject

class ProfilePdvDetailUseCase @Inject constructor(
    private val cacheCtrl: LazyDataCache,
    private val settingRepository: SettingRepository,
    private val clientRepository: ClienteRepository,
    private val credencialesRepository: LoginRepository,
    private val otherDataRepository: AppPreferencesRepository
) : LiveUseCase<CoroutineScopeClientParams, ClienteInfoResult>() {

    /**
     * Only Params is handled; EmptyResult is published before launching, so observers see a
     * cleared state until the load finishes.
     */
    override fun execute(parameters: CoroutineScopeClientParams): Unit = when (parameters) {
        is CoroutineScopeClientParams.Params -> {
            liveData.value = ClienteInfoResult.EmptyResult
            launchLoadInfo(parameters)
        }
    }

    /**
     * Prepends one "0" per missing character, so "123" becomes "00000123". Input of eight or more
     * characters makes needed zero or negative, the range 1..needed is empty, and the input is
     * returned unchanged.
     */
    fun padToEight(input: String): String {
        val length = input.length
        val needed = 8 - length
        var prefix = ""
        for (i in 1..needed) {
            prefix += "0"
        }
        return prefix + input
    }

    /**
     * Same padding rule with width six, so "42" becomes "000042".
     */
    fun padToSix(input: String): String {
        val length = input.length
        val needed = 6 - length
        var prefix = ""
        for (i in 1..needed) {
            prefix += "0"
        }
        return prefix + input
    }

    private suspend fun loadInfo(clientCode: String): ClienteInfoResult.InfoData {

        // The flags are nullable, and comparing with true treats null as inactive.
        val isEncuestaModuleActive = cacheCtrl.moduloEncuesta == true
        val isRentabilidadModuleActive =
            cacheCtrl.moduloRentabilidad == true || cacheCtrl.moduloRentabilidadSecundario == true
        val cliente = clientRepository.findClienteByCode(clientCode)
        // With no client found, the defaults are "--", an empty cuit, a perception value of 0.0
        // and a null expiry.
        val updatedAt = if (cliente != null) DateUtils2.formatFechaCliente(cliente) else "--"
        val cuit = cliente?.ccte?.trim() ?: ""
        val percepcionValue = if (cliente != null) Percepcion.getPercepcionValorByPercepId(
            cliente.percepId ?: ""
        ) else 0.0
        val percepcionFechaVto = if (cliente != null) Percepcion.getPercepcionFechaVtoByPercepId(
            cliente.percepId ?: ""
        ) else null
        val pin = credencialesRepository.getPin()
        val rt = credencialesRepository.getRefreshToken()

        var observacionPdv = cliente?.Observaciones?.trim() ?: ""
        // With a Perfect Store census cached, the observation comes from the matching PerfectStore
        // record instead of the client, or is empty if none matches.
        if (cacheCtrl.hasPerfectStoreCensus()) {
            val perfectStore = PerfectStore.getAll().findByCodigoCliente(cliente?.codigo ?: "")
            observacionPdv = if (perfectStore != null) perfectStore.observacion else ""
        }

        // The device data is stored as JSON and only read when the feature is enabled
        val coreData: CoreDataPayload? = if (FeatureFlags.isThinkingClient()) {
            val deviceKey = otherDataRepository.getDeviceKey()
            // An empty stored key skips JSON parsing and gives a null payload.
            if (deviceKey.isNotEmpty())
                Gson().fromJson(
                    deviceKey,
                    CoreDataPayload::class.java
                )
            else null
        } else null

        // Six-digit payload code plus eight-digit client code: codigo "12" and client "345" give
        // "000012" + "00000345" = "00001200000345". Without codigo only the padded client code is
        // used, and with no payload the result is null.
        val coreDataCacheCode: String? = coreData?.let {
            if (it.codigo != null) {
                val corePagePointCode = padToSix(it.codigo!!)
                val clientPageCode = padToEight(clientCode)
                corePagePointCode + clientPageCode
            } else {
                padToEight(clientCode)
            }
        }

        return ClienteInfoResult.InfoData(
            isEncuestaModuleActive,
            isRentabilidadModuleActive,
            updatedAt!!,
            percepcionValue,
            percepcionFechaVto,
            StringUtils.replaceNewLines(observacionPdv, false),
            StringUtils.replaceNewLines(cuit, false),
            pin,
            rt,
            coreData?.codigo,
            coreDataCacheCode
        )
    }

    fun launchLoadInfo(parameters: CoroutineScopeClientParams.Params) {
        parameters.coroutineScope.launch {
            // After withContext returns, the assignment to liveData runs back in the scope's own
            // context.
            val data = withContext(parameters.dispatcher) {
                loadInfo(parameters.clientCode)
            }
            liveData.value = data
        }
    }
}
