/*
 * Stores client route rows. clearAll deletes every ClientRoute and resets its id sequence in one
 * transaction, and saveRoute persists a single route.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.ClientRoute

class ClientRouteRepository {
    /**
     * With no catch, a failure rolls the delete back and then propagates.
     */
    fun clearAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(ClientRoute::class.java).execute<ClientRoute>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ClientRoute'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    suspend fun saveRoute(route: ClientRoute) {
        route.save()
    }
}
