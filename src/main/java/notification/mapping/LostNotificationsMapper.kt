package notification.mapping

import com.fenmelor.pic.util.AppLogger
import notifications.model.LostNotificationsModel
import notifications.model.LostNotificationsResponse
import notifications.model.RemoteMessageModel
import javax.inject.Inject

/**
 * Mapeador para las notificaciones perdidas que se obtienen a través de la API.
 */
class LostNotificationsMapper @Inject constructor() {
    /**
     * Mapea el Response de la API a una lista del modelo de dominio
     *
     * @return [List] de [RemoteMessageModel]
     */
    fun mapNotifications(response: LostNotificationsResponse?) : List<RemoteMessageModel> {
        // Only a null response or null results reach the fallback. Entries that fail isValid are
        // dropped rather than replaced, so a list where every entry is invalid returns an empty
        // list without this log line.
        return response?.results?.map { mapNotification(it) }
            ?.filter { isValid(it) }
            ?.toList()
            ?: kotlin.run {
                AppLogger.logVerbose(TAG, "There is no notifications to map or there are not valid.")
                emptyList()
            }
    }

    /**
     * Mapea una notificación de la API a una notificación del dominio de la aplicación
     *
     * @param lostNotification Notificación obtenida de la API
     * @return [RemoteMessageModel] del dominio de la aplicación
     */
    fun mapNotification(lostNotification: LostNotificationsModel) : RemoteMessageModel {
        // A null or empty extraData map produces the default notification in place of the entry.
        // mapNotifications still passes that default through isValid.
        return lostNotification.extraData
            .takeIf { message -> message.isNullOrEmpty().not() }
            ?.let { extraData -> createNotification(lostNotification.pk, extraData) }
            ?: kotlin.run {
                AppLogger.logVerbose(TAG, "The lost notification content in ExtraData is null or empty")
                getDefaultNotification()
            }
    }

    /***
     * Crea la notificación a partir de los datos recibidos desde la notificación.
     *
     * @param id Id de la notificación, 0 si no se recibe
     * @param extraData Datos recibidos en la notificación, no nulos ni vacíos
     * @return [RemoteMessageModel] de la notificación
     */
    fun createNotification(id: Int?, extraData: Map<String, String>): RemoteMessageModel {
        // The id comes from the model's pk, not from extraData. A missing pk becomes 0, and
        // missing keys leave the fields null. notification is always null for lost notifications.
        return RemoteMessageModel(
            id = id ?: 0,
            title = extraData["notificationTitle"],
            message = extraData["notificationMessage"],
            type = extraData["type"],
            notification = null
        )
    }

    /**
     * Crea la notificación con los valores por defecto de la aplicación.
     *
     * @return [RemoteMessageModel] con los datos por defecto
     */
    fun getDefaultNotification(): RemoteMessageModel {
        return RemoteMessageModel.empty()
    }

    /**
     * Indica si el contenido de la notificación es válido o no
     *
     * @param model Notificación a revisar
     * @return [Boolean] devuelve true si el contenido es válido
     */
    fun isValid(model: RemoteMessageModel) : Boolean {
        // Rejected models are logged at error level with all four fields. Null fields print as
        // "null".
        return model.takeIf { it.hasContent() }
            ?.let { true }
            ?: kotlin.run {
                val message = String.format(ERROR_MESSAGE, model.id, model.title, model.message, model.type)
                AppLogger.logError(TAG, message)

                false
            }
    }

    companion object {
        private const val TAG = "LostNotificationsMapper"

        /**
         * "%1s" is a width-1 string, not a positional index ("%1$s"). Arguments are therefore
         * consumed in call order: id, title, message, type.
         */
        private const val ERROR_MESSAGE = "The notification with ID: %1s has invalid content. Title: %2s, " +
                "Message: %3s, Type: %4s"
    }
}
