/*
 * One suspending task; the interface says nothing of what it does.
 */
package app.repository2

interface TaskRunner {
    suspend fun runTask()
}
