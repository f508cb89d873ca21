/*
 * Keeps GroupProductVolumen rows and their monthly and daily totals. All reads go through the
 * queries property, which builds a new GroupProductVolumenQueries on every access.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.GroupProductVolumenQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen

class GroupProductVolumenDAO {

    val queries: GroupProductVolumenQueries
        get() = GroupProductVolumenQueries()

    fun getAll(): List<GroupProductVolumen> = Select().from(GroupProductVolumen::class.java).execute()

    /** Groups with a positive monthly target. */
    fun countWithTargetMonthly(): Int = queries.getGroupsQuantity()

    /** Groups whose monthly trend reached the target. */
    fun countCompletedGroups(): Int = queries.getCompletedGroups()

    fun sumTargetMonthly(): Double = queries.getAvanceMonthlyTarget()

    fun sumTendenciaMonthly(): Double = queries.getAvanceMonthlyProgress()

    fun sumTargetDaily(): Double = queries.getAvanceDailyVolumenTarget()

    /** A volume row to save must name its group product and carry a monthly target. */
    fun isValidVolumen(item: GroupProductVolumen): Boolean = item.idGroupProduct > 0 && item.targetMonthly != null

    /**
     * Does nothing when no row has that idGroupProductVolumen; otherwise it clears pendingToSend
     * and writes the row back.
     */
    fun markAsSent(idGroupProductVolumen: Long) {
        queries.findByID(idGroupProductVolumen)?.let {
            it.pendingToSend = false
            it.save()
        }
    }

    fun save(volumen: GroupProductVolumen) {
        // A new object (id null) first removes the stored row with the same idGroupProductVolumen,
        // so the insert replaces it. A row that was loaded from the table is updated in place.
        if (volumen.id == null) queries.findByID(volumen.idGroupProductVolumen)?.delete()
        volumen.save()
    }

    fun deleteAll() = deleteAllRows(GroupProductVolumen::class.java, "GroupProductVolumen")
}
