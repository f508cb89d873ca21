package app.repository2

import notifications.model.RemoteMessageModel

interface PendingItemRepository {
    suspend fun getPendingItems(): MutableList<RemoteMessageModel>
    /**
     * Both the list and its elements are nullable here, unlike getPendingItems.
     */
    suspend fun getPendingItemsByType(tipo: Int): MutableList<RemoteMessageModel?>?
    suspend fun isPendingItemSynced(messageId: Int?): Boolean
    suspend fun getPendingIds(): MutableList<Int?>?
    suspend fun savePendingItems(items: MutableList<RemoteMessageModel>)
    suspend fun deletePendingItem(id: Int)
}
