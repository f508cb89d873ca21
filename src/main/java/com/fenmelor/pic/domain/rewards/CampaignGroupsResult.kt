/*
 * Sealed result type whose four cases a `when` can cover exhaustively; the two list cases differ
 * only by class.
 */
package com.fenmelor.pic.domain.rewards

import app.rewards.model.CampaignGroupAdapter

sealed class CampaignGroupsResult {
    data class CurrentCampaignGroupsResult(
        val groupCampaigns: List<CampaignGroupAdapter>
    ) : CampaignGroupsResult()
    data class HistoricCampaignGroupsResult(
        val groupCampaigns: List<CampaignGroupAdapter>
    ) : CampaignGroupsResult()

    data class LastUpdateResult(
        val volCobDateTime: Long,
        val censoDateTime: Long
    ) : CampaignGroupsResult()

    /**
     * Singleton carrying no data; compared by identity.
     */
    object EmptyResult : CampaignGroupsResult()
}
