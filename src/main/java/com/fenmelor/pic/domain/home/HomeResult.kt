/*
 * Defines the closed set of outcomes for home operations: four results that carry data and four
 * state singletons with no payload, so a consumer can cover every case with an exhaustive when.
 */
package com.fenmelor.pic.domain.home

import app.backup.RestoreManagerDataResult
import app.ui.adapter.AppsAndDistrisDto

sealed class HomeResult {
    data class BackupDbResult(val result: Boolean) :
        HomeResult() {
        override fun toString(): String {
            return "BackupDBResult(result=$result)"
        }
    }

    data class RestoreDbResult(val result: RestoreManagerDataResult) :
        HomeResult() {
        override fun toString(): String {
            return "RestoreDBResult(result=$result)"
        }
    }

    /**
     * A null list is a different value from an empty one, so consumers must handle both.
     */
    data class AppsAndDistrisResult(val appsAndDistris: List<AppsAndDistrisDto>?) :
        HomeResult() {
        override fun toString(): String {
            return "GetAppsAndDistrisResult(appsAndDistris=$appsAndDistris)"
        }
    }

    data class GridOfOrdersResult(val gridOfOrders: String) : HomeResult() {
        override fun toString(): String {
            return "GetGridOfOrdersResult(gridOfOrders=$gridOfOrders)"
        }
    }

    /**
     * These objects are singletons with no payload, so each one is matched by identity.
     */
    object Loading : HomeResult()
    object Idle : HomeResult()
    object Initial : HomeResult()
    object Empty : HomeResult()
}
