/*
 * One suspending setup step; what it sets up is left to implementations.
 */
package app.repository2

interface Initializer {
    suspend fun initialize()
}
