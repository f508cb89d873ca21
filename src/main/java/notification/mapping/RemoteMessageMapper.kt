package notification.mapping

import com.fenmelor.pic.util.AppLogger
import com.google.firebase.messaging.RemoteMessage
import notifications.model.RemoteMessageModel
import notifications.model.RemoteMessageNotificationModel
import javax.inject.Inject

/**
 * Mapeador para las notificaciones que se reciben
 */
class RemoteMessageMapper @Inject constructor() {
    /**
     * Mapea un [RemoteMessage] del SDK de Firebase Messaging a un [RemoteMessageModel] del
     * dominio de la aplicación.
     *
     * @param remoteMessage Mensaje del SDK firebase
     * @return [RemoteMessageModel] generado o null en caso de que el mensaje del firebase sea inválido
     */
    fun map(remoteMessage: RemoteMessage) : RemoteMessageModel? {
        // Returns null only when the message has neither data nor a notification block.
        return remoteMessage.takeIf { hasContent(it) }
            ?.let { message -> buildNotification(message.data, message.notification) }
            ?: kotlin.run {
                AppLogger.logDebug(TAG, NOTIFICATION_WITHOUT_CONTENT_MESSAGE)
                null
            }
    }

    /**
     * Indica si la notificación recibida tiene datos o contenido de notificación.
     *
     * @param remoteMessage Mensaje recibido
     * @return [Boolean] devuelve true si hay datos o contenido de notificación.
     */
    fun hasContent(remoteMessage: RemoteMessage) : Boolean {
        // Either source is enough. A message with only a notification block maps with id, title,
        // message and type all null.
        val hasData = remoteMessage.data.isEmpty().not()
        val hasNotification = remoteMessage.notification != null

        return hasData || hasNotification
    }

    /**
     * Crea la notificación con los datos recibidos en el mensaje de la notificación.
     *
     * @param data Datos recibidos en la notificación
     * @param notification Datos con el contenido de la notificación
     * @return [RemoteMessageModel] con los datos recibidos
     */
    fun buildNotification(
        data: Map<String, String>,
        notification: RemoteMessage.Notification?
    ): RemoteMessageModel {
        // Reads the same keys as LostNotificationsMapper.createNotification. An absent pk gives a
        // null id here instead of 0. A non-numeric pk makes toInt throw NumberFormatException.
        return RemoteMessageModel(
            id = data["pk"]?.toInt(),
            title = data["notificationTitle"],
            message = data["notificationMessage"],
            type = data["type"],
            notification = mapNotificationContent(notification)
        )
    }

    /**
     * Mapea los datos del SDK a los datos manejados por el sistema.
     *
     * @param lostNotification Datos recibidos con el mensaje
     *
     * @return [RemoteMessageNotificationModel] modelo con los datos del mensaje o null si no existen los datos
     */
    fun mapNotificationContent(
        lostNotification: RemoteMessage.Notification?
    ) : RemoteMessageNotificationModel? {
        // A null notification block maps to null, not to a model with empty title and body.
        return lostNotification?.let {
            RemoteMessageNotificationModel(
                title = lostNotification.title,
                body = lostNotification.body
            )
        }
    }

    companion object {
        private const val TAG = "RemoteMessageMapper"
        /**
         * Logged when both data and the notification block are missing.
         */
        private const val NOTIFICATION_WITHOUT_CONTENT_MESSAGE = "La notificación recibida no tiene 'Data'"
    }
}
