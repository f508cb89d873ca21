/*
 * Adds no members of its own; everything comes from RefreshableRepository.
 */
package app.bancos

import app.repository2.RefreshableRepository

interface CobranzasDao: RefreshableRepository {
}
