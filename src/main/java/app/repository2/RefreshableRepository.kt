/*
 * Supertype for repositories that reload their data in one suspending call.
 */
package app.repository2

interface RefreshableRepository {
    suspend fun refreshData()
}
