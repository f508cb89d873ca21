/*
 * Reads GroupProductVolumen rows for volume progress: single rows by id or by group, the rows
 * flagged pendingToSend, and raw-SQL counts and sums over the whole table. Each aggregate query
 * returns one row, which is read at column 0. On failure the counts fall back to 0 and the sums to
 * 0.0.
 */
package com.fenmelor.pic.data.cmqaxum2

import android.database.Cursor
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.BaseQueries

class GroupProductVolumenQueries: BaseQueries<GroupProductVolumen>() {
    fun findByID(id :Long): GroupProductVolumen? {
        where("idGroupProductVolumen = ?", id)
        return executeSingle()
    }

    fun getListVolumenPendingSend(): List<GroupProductVolumen> {
        where("pendingToSend = ?", true)
        return execute()
    }

    fun findByGroupProductId(idGroupProduct :Long): GroupProductVolumen? {
        where("idGroupProduct = ?", idGroupProduct)
        return executeSingle()
    }


    /**
     * Counts groups whose monthly trend is positive and has reached the target. tendenciaMonthly
     * 10 with targetMonthly 8 counts, while 0 against a target of 0 does not, because of the first
     * condition.
     */
    fun getCompletedGroups(): Int{
        var quantity = 0
        try {
            val query = "SELECT COUNT(1) FROM GroupProductVolumen WHERE " +
                    "tendenciaMonthly > 0 AND tendenciaMonthly >= targetMonthly"

            val cursor: Cursor = ActiveAndroid.getDatabase().rawQuery(query, null)
            // use closes the cursor even if reading throws; the exception then reaches the catch,
            // and quantity stays 0.
            cursor.use {
                cursor.moveToFirst()
                quantity = cursor.getInt(0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return quantity
    }

    /**
     * Counts groups with a positive monthly target, so rows without a target are left out of the
     * total.
     */
    fun getGroupsQuantity(): Int{
        var quantity = 0
        try {
            val query = "SELECT COUNT(1) FROM GroupProductVolumen WHERE " +
                    "targetMonthly > 0"

            val cursor: Cursor = ActiveAndroid.getDatabase().rawQuery(query, null)
            cursor.use {
                cursor.moveToFirst()
                quantity = cursor.getInt(0)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return quantity
    }

    fun getAvanceMonthlyProgress(): Double {
        var volume = 0.0
        var cursor: Cursor? = null

        try {
            // Sums tendenciaMonthly over every row, with no filter on the target, unlike
            // getCompletedGroups.
            val query = "SELECT SUM(tendenciaMonthly) FROM GroupProductVolumen"

            cursor = ActiveAndroid.getDatabase().rawQuery(query, null)
            cursor.moveToFirst()
            volume = cursor.getDouble(0)

        } catch (e: Exception) {
            // Returns 0.0 without printing the error; the finally block still runs and closes the
            // cursor.
            return 0.0
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        return volume
    }

    fun getAvanceMonthlyTarget(): Double {
        var volume = 0.0
        var cursor: Cursor? = null

        try {
            val query = "SELECT SUM(targetMonthly) FROM GroupProductVolumen"

            cursor = ActiveAndroid.getDatabase().rawQuery(query, null)
            cursor.moveToFirst()
            volume = cursor.getDouble(0)

        } catch (e: Exception) {
            return 0.0
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        return volume
    }


    /**
     * Follows the same pattern as the monthly sums, but over targetDaily.
     */
    fun getAvanceDailyVolumenTarget(): Double {
        var volume = 0.0
        var cursor: Cursor? = null

        try {
            val query = "SELECT SUM(targetDaily) FROM GroupProductVolumen"

            cursor = ActiveAndroid.getDatabase().rawQuery(query, null)
            cursor.moveToFirst()
            volume = cursor.getDouble(0)

        } catch (e: Exception) {
            return 0.0
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }

        return volume
    }



}
