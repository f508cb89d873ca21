/*
 * Builds reward campaign group lists and last-update timestamps from several repositories and
 * posts them to the use case's liveData. dispatch sends each ScopeMode to one of three request
 * methods. Each request launches in the coroutine scope carried by the parameters and switches to
 * its dispatcher. Groups and campaigns are changed in place as point awards, plus awards, progress
 * steps and progress lists are attached. A group reaches the posted list only if at least one of
 * its campaigns has progress and a point award exists for the group id.
 */
package com.fenmelor.pic.domain.rewards

import app.rewards.model.CampaignGroupAdapter
import app.rewards.repository.PlusPointAwardRepository
import app.rewards.repository.PointAwardRepository
import app.rewards.repository.RewardCampaignGroupRepository
import app.rewards.repository.RewardCampaignRepository
import app.rewards.repository.RewardProgressRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.rewards.PlusPointAward
import com.fenmelor.pic.model.rewards.PointAward
import com.fenmelor.pic.model.rewards.RewardCampaign
import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import com.fenmelor.pic.model.rewards.RewardProgress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardsUseCase @Inject constructor(
    private val campaignGroupSource: RewardCampaignGroupRepository,
    private val campaignSource: RewardCampaignRepository,
    private val awardSource: PointAwardRepository,
    private val plusPointAwardSource: PlusPointAwardRepository,
    private val rewardsProgressSource: RewardProgressRepository
): LiveUseCase<ScopeMode, CampaignGroupsResult>() {

    override fun dispatch(parameters: ScopeMode) {
        // Any other ScopeMode subtype falls to the empty branch, so nothing is posted.
        when (parameters) {
            is ScopeMode.Primary -> requestCurrentCampaignGroup(parameters)
            is ScopeMode.Secondary -> requestHistoricCampaignGroup(parameters)
            is ScopeMode.Tertiary -> requestLastUpdate(parameters)
            else -> {
            }
        }
    }

    /**
     * The flag picks the group source, whether media is computed, and which result type is posted.
     */
    private suspend fun getCampainGroups(current: Boolean) {
        val campaignGroups =
            if (current) campaignGroupSource.getAllCampaignGroups() else campaignGroupSource.getCachedCampaignGroups()
        val campaignGroupItemList = mutableListOf<CampaignGroupAdapter>()
        campaignGroups.forEach { campaignGroup ->
            var firstPlusPointAward: PlusPointAward? = null
            // The group's point award is looked up by the group id; the first of its plus awards
            // later gives percentAward to every campaign in the group.
            var pointGroup: PointAward? = awardSource.getPointAwardById(campaignGroup.idCampaignGroup)
            if (pointGroup != null) {
                val plusAwardList =
                    plusPointAwardSource.getPlusPointAwardsByGroupId(pointGroup.idPoint)
                if (plusAwardList.isNotEmpty())
                    firstPlusPointAward = plusAwardList.first()
            }

            val grProgress =
                rewardsProgressSource.getRewardProgressByGroupId(campaignGroup.idCampaignGroup)
            if (grProgress != null)
                campaignGroup.progressStep = grProgress.step.toInt()

            var campaigns = campaignSource.getCampaignsByGroupId(campaignGroup.idCampaignGroup)
            campaignGroup.campaigns = campaigns

            val campaignsWithProgress = mutableListOf<RewardCampaign>()

            // For each campaign, in order: point award with its plus list, progress list, media
            // (current only), percentAward, then step.
            campaignGroup.campaigns.forEach { campaign ->
                campaign.point = awardSource.fetchPointAward(campaign.idCampaign)
                val campaignPointAward: PointAward? = campaign.point
                if (campaignPointAward != null)
                    campaign.point?.plus =
                        plusPointAwardSource.getPlusPointAwardsByGroupId(campaignPointAward.idPoint)

                val campaignProgress =
                    rewardsProgressSource.getCachedProgressList(campaign.idCampaign)
                campaign.progress = campaignProgress

                if (current)
                    calculateMedia(campaignGroup, campaign)

                // When the group has no plus award, percentAward keeps whatever value the campaign
                // already had.
                if (firstPlusPointAward != null)
                    campaign.percentAward = firstPlusPointAward?.percentAward

                val cProgress =
                    rewardsProgressSource.getRewardProgressById(campaign.idCampaign)
                if (cProgress != null)
                    campaign.progressStep = cProgress.step.toInt()

                // Only campaigns with a non-empty progress list survive: with three campaigns and
                // one having progress, the group is shown with just that one.
                if (campaign.progress.isNotEmpty())
                    campaignsWithProgress.add(campaign)
            }

            if (campaignsWithProgress.isNotEmpty()) {
                campaignGroup.campaigns = campaignsWithProgress
                // The group award is fetched again; if it is null the group is dropped, even
                // though its campaigns were already filtered and changed.
                pointGroup = awardSource.getPointAwardById(campaignGroup.idCampaignGroup)
                pointGroup?.let {
                    it.plus = plusPointAwardSource.getPlusPointAwardsByGroupId(it.idPoint)
                    val item = CampaignGroupAdapter(campaignGroup, it)
                    item.campaignGroup = campaignGroup
                    item.pointGroup = it
                    // Each group in the list starts expanded.
                    item.campaignGroup.collapse = false
                    campaignGroupItemList.add(item)
                }
            }
        }

        // postValue is used because this runs on the dispatcher passed in by the caller.
        if (current)
            liveData.postValue(CampaignGroupsResult.CurrentCampaignGroupsResult(campaignGroupItemList))
        else
            liveData.postValue(CampaignGroupsResult.HistoricCampaignGroupsResult(campaignGroupItemList))
    }

    private fun requestCurrentCampaignGroup(params: ScopeMode.Primary) {
        // EmptyResult is set synchronously before the launch, so observers see it first and the
        // filled list replaces it later.
        liveData.value = CampaignGroupsResult.EmptyResult
        params.coroutineScope.launch {
            withContext(params.dispatcher) {
                getCampainGroups(true)
            }
        }
    }

    private fun requestHistoricCampaignGroup(params: ScopeMode.Secondary) {
        liveData.value = CampaignGroupsResult.EmptyResult
        params.coroutineScope.launch {
            withContext(params.dispatcher) {
                getCampainGroups(false)
            }
        }
    }

    private suspend fun getLastUpdate() {
        // A timestamp stays 0 when its progress record is missing.
        var volCobLastUpdate: Long = 0
        var censoLastUpdate: Long = 0
        val volCobRewardProgress: RewardProgress? = rewardsProgressSource.getCachedRewardProgress()
        val censoRewardProgress: RewardProgress? = rewardsProgressSource.getLatestRewardProgress()

        volCobRewardProgress?.let {
            // maxNoveltyDate is read as UTC; if it cannot be parsed, the exception leaves
            // getLastUpdate and nothing is posted.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            volCobLastUpdate = format.parse(it.maxNoveltyDate)!!.time
        }
        censoRewardProgress?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            censoLastUpdate = format.parse(it.maxNoveltyDate)!!.time
        }

        liveData.postValue(CampaignGroupsResult.LastUpdateResult(volCobLastUpdate, censoLastUpdate))
    }

    private fun requestLastUpdate(params: ScopeMode.Tertiary) {
        // Unlike the other two requests, no EmptyResult is set first, so the previous value stays
        // until the timestamps arrive.
        params.coroutineScope.launch {
            withContext(params.dispatcher) {
                getLastUpdate()
            }
        }
    }

    private suspend fun calculateMedia(
        campaignGroup: RewardCampaignGroup,
        campaign: RewardCampaign
    ) {
        campaign.progress.forEach {
            // Progress past the target gives media 0; progress equal to the target takes the else
            // branch and also gives 0, since nothing remains.
            if (it.progressValue > it.target) {
                it.media = 0.0
            } else {
                // This formatter uses the default time zone, not UTC as in getLastUpdate.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                try {
                    // A null or unparseable endDate throws inside the try, and media keeps its
                    // earlier value.
                    val endGroupDate: Date = format.parse(campaignGroup.endDate!!)
                    val today = Date()
                    // The conversion truncates, so 36 hours left counts as 1 day and a past end
                    // date gives a negative or zero count.
                    val days: Long = TimeUnit.DAYS.convert(
                        endGroupDate.time - today.time,
                        TimeUnit.MILLISECONDS
                    )
                    // Worked example: target 100, progressValue 40 and 6 whole days to the end
                    // date give media 10.0. When less than a full day remains, or the end date is
                    // past, the whole remaining amount is the target for a single day.
                    it.media = (it.target - it.progressValue).toDouble() / days.coerceAtLeast(1).toDouble()
                } catch (e: Exception) {
                    //nothing to do
                }
            }
        }
    }

}
