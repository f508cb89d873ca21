package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.adapter.http.HTTPErrorEntity
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductVolumenDAO
import app.repository.GroupProductVolumenRepository2
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repositorio concreto para el manejo de datos de volumen de grupos de productos.
 *
 * Implementa la interfaz [GroupProductVolumenRepository2]
 * y define las operaciones de acceso a datos tanto locales (DAO)
 * como remotos (API REST).
 *
 * ## Responsabilidades:
 * - Guardar y consultar volúmenes de productos en la base local.
 * - Validar y marcar volúmenes como enviados.
 * - Interactuar con la API remota para enviar datos.
 * - Reiniciar la información local.
 *
 */
@Singleton
class GroupProductVolumenRepository @Inject constructor(
    val groupProductVolumenDAO: GroupProductVolumenDAO,
    val axPicService: AxPicService,
    val axPicServiceDPlus: AxPicServiceDPlus
) : GroupProductVolumenRepository2 {

    /**
     * Permite obtener la información de volumen de un grupo de productos.
     */
    override suspend fun getByGroupProductId(idGroupProduct: Long): GroupProductVolumen? {
        return groupProductVolumenDAO.queries.findByGroupProductId(idGroupProduct)
    }

    /**
     * Permite guardar un registro de información de volumen de productos.
     */
    override suspend fun saveVolumen(volumeGroupProduct: GroupProductVolumen): Boolean = try {
        groupProductVolumenDAO.save(volumeGroupProduct)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.logDebug("VolumenRepository", e.toString())
        false
    }

    /**
     * Permite marcar información guardada de volumen de productos
     * como enviada a servidor.
     */
    suspend fun markSent(request: GroupProductVolumenAdapterSend) {
        // Only idGroupProductVolumen is read from the request. The other fields of the send
        // adapter play no part in marking.
        groupProductVolumenDAO.markAsSent(request.idGroupProductVolumen)
    }

    /**
     * Permite obtener la información de volumen de productos guardada en caché
     * que aún no ha sido enviada.
     */
    override fun getCached(): List<GroupProductVolumen> {
        // This is not suspending, so it runs on the calling thread. It uses the same query as
        // getAllPending.
        return groupProductVolumenDAO.queries.getListVolumenPendingSend()
    }

    /**
     * Permite obtener un listado de toda la información de volumen de productos guardada.
     */
    override suspend fun getAll(): List<GroupProductVolumen> {
        return groupProductVolumenDAO.getAll()
    }

    /**
     * Marca como enviado cada registro del lote indicado.
     */
    override suspend fun markAsSent(rows: List<GroupProductVolumenAdapterSend>) {
        // Records are marked one by one with no rollback here. A failure midway leaves earlier
        // records sent and the rest pending. An empty batch does nothing.
        for (request in rows) {
            markSent(request)
        }
    }

    /**
     * Permite obtener el total de grupos con objetivo mensual.
     */
    override suspend fun countWithTargetMonthly(): Int {
        return groupProductVolumenDAO.countWithTargetMonthly()
    }

    /**
     * Permite obtener el total de grupos cuya tendencia mensual alcanzó el objetivo.
     */
    override suspend fun countCompletedGroups(): Int {
        return groupProductVolumenDAO.countCompletedGroups()
    }

    /**
     * Permite obtener la suma de los objetivos mensuales de volumen de productos.
     */
    override suspend fun sumTargetMonthly(): Double {
        return groupProductVolumenDAO.sumTargetMonthly()
    }

    /**
     * Permite obtener la suma de las tendencias mensuales de volumen de productos.
     */
    override suspend fun sumTendenciaMonthly(): Double {
        return groupProductVolumenDAO.sumTendenciaMonthly()
    }

    /**
     * Permite enviar a sistema central la información de volumen de productos indicada.
     * Devuelve 200 si el envío fue exitoso, el código del primer error si el servidor
     * responde 422 con errores, o 400 en otro caso.
     */
    override suspend fun sendVolumen(rows: List<GroupProductVolumenAdapterSend>): Int {
        try {
            val response = axPicServiceDPlus.sendVolumen(rows)
            // Any 2xx maps to 200, so a 201 from the server is also reported as 200.
            if (response.isSuccessful) {
                return 200
            } else if (response.code() == 422 && response.errorBody() != null) {
                // The error body is a one-shot stream, so it is read only once, here.
                val mapper = com.google.gson.Gson()
                val apiUserError = mapper.fromJson(
                    response.errorBody()!!.charStream(),
                    HTTPErrorEntity::class.java,
                )
                // A 422 with an empty error list also ends in 400.
                if (apiUserError.errors.isNotEmpty()) {
                    return apiUserError.errors[0].code
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Exceptions from the call or from parsing are logged and swallowed. The caller only
            // ever sees 400.
            exception.printStackTrace()
            AppLogger.logDebug("VolumenRepository", exception.toString())
        }
        // This is the fallback for every path that did not return above.
        return 400
    }

    /**
     * Elimina todos los registros de informacion de volumen de productos.
     */
    override suspend fun refreshData() {
        groupProductVolumenDAO.deleteAll()
    }

    /**
     * Permite obtener la suma de los objetivos diarios de volumen de productos.
     */
    override suspend fun sumTargetDaily(): Double {
        return groupProductVolumenDAO.sumTargetDaily()
    }

    /**
     * Permite obtener el listado de información de volumen de productos guardada
     * que aún no se ha enviado a sistema central.
     */
    override suspend fun getAllPending(): List<GroupProductVolumen>? {
        return groupProductVolumenDAO.queries.getListVolumenPendingSend()
    }

    /**
     * Permite validar un registro de información de volumen de productos
     * que se requiere guardar.
     */
    override suspend fun isValidVolumen(item: GroupProductVolumen): Boolean {
        return groupProductVolumenDAO.isValidVolumen(item)
    }
}
