/*
 * Contract for a remote perception fetch that returns an Int status, and for reading the stored
 * perception.
 */
package com.fenmelor.pic.data.perception

import com.fenmelor.pic.model.orders.perception.Perception
import app.repository2.RefreshableRepository

interface PerceptionRepositoryContract : RefreshableRepository {
    suspend fun getPerceptionFromAPI(): Int
    suspend fun getPerception(): Perception?
}
