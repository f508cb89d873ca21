package com.fenmelor.pic.domain.rewards

import app.rewards.model.CampaignGroupItem

sealed class CampaignGroupsResult {
    data class GetCurrentCampaignGroupsResult(
        val groupCampaigns: List<CampaignGroupItem>
    ) : CampaignGroupsResult()
    data class GetHistoricCampaignGroupsResult(
        val groupCampaigns: List<CampaignGroupItem>
    ) : CampaignGroupsResult()

    data class GetLastUpdateResult(
        val volCobDateTime: Long,
        val censoDateTime: Long
    ) : CampaignGroupsResult()

    /**
     * One shared instance with no data; an exhaustive when over this sealed class must still
     * handle it.
     */
    object EmptyResult : CampaignGroupsResult()
}
