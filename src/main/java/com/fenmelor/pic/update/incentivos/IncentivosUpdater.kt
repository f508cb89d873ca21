/*
 * Downloads reward campaign data from remote sources and stores it locally through injected
 * repositories, reporting progress to a callback. download first fetches campaign groups with
 * their campaigns, progress and points progress. Only when that step leaves status 1 does it fetch
 * point awards with their plus-point awards. Both steps write the shared status and message
 * fields, and download builds its result from those fields rather than from either step's return
 * value. Each step returns status 1 without fetching when MyApp reports a nonzero activity count.
 */
package com.fenmelor.pic.update.incentivos

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.rewards.PointAward
import com.fenmelor.pic.model.rewards.RewardCampaign
import com.fenmelor.pic.model.rewards.RewardCampaignGroup
import com.fenmelor.pic.model.rewards.response.RewardCampaignGroupResponse
import com.fenmelor.pic.model.rewards.response.RewardPointAwardsResponse
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import app.rewards.repository.PlusPointAwardRepository
import app.rewards.repository.PointAwardRepository
import app.rewards.repository.RewardCampaignGroupRepository
import app.rewards.repository.RewardCampaignRepository
import app.rewards.repository.RewardProgressRepository
import app.result.UpdateResult
import retrofit2.Response
import updaterutils.UpdaterUtils

/**
 * Each repository is both fetched from and written to, while updaterUtils receives the
 * Content-Length check and, in the points step only, the downloading, success and finished flags.
 */
class IncentivosUpdater @Inject constructor(
    private val rewardsCampaignGroupSource: RewardCampaignGroupRepository,
    private val rewardsCampaignSource: RewardCampaignRepository,
    private val rewardsPointAwardSource: PointAwardRepository,
    private val rewardsPlusPointAwardSource: PlusPointAwardRepository,
    private val rewardProgressSource: RewardProgressRepository,
    private val updaterUtils: UpdaterUtils
): IncentivosDownloader {
    /**
     * Result code shared by both steps: 1 means success or a skipped step, 0 means failure; it
     * persists between calls, so each step overwrites it.
     */
    private var status: Int = 0
    /**
     * Assigned only on failure paths, so it keeps its last value across steps and across calls to
     * download.
     */
    private var message = ""

    override suspend fun download(callback: UpdateCallback): UpdateResult {
        val updateResult = downloadGroupCampaign(callback)
        // A skipped group step also sets 1, so the points step is still called and skips itself
        // under the same activity-count check.
        if (updateResult.status == 1) {
            downloadCampaignPoints(callback)
        }

        // Reports whichever step wrote last, either the group failure or the points outcome.
        return UpdateResult(status, message)
    }

    private suspend fun downloadCampaignPoints(callback: UpdateCallback): UpdateResult {
        // A nonzero activity count skips the whole step and reports success without changing
        // message.
        if (MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)

        }

        val avanceState = AvanceState()
        avanceState.message = "Recibiendo datos Campañas"
        avanceState.total = 0
        avanceState.avance = 0
        // The first report goes out with total and avance both 0, before the request is made.
        callback.onProgress(avanceState)
        try {
            val response: Response<RewardPointAwardsResponse> = rewardsPointAwardSource.fetchCampaignPoints()
            if (!response.isSuccessful) {
                status = 0
                // For example, message "Not Found" with code 404 gives "PuntosNot Found - Code:
                // 404"; an empty message gives "Puntos Code: 404".
                message = "Puntos" +  (if (!response.message().isNullOrEmpty()) response.message() + " -" else "") + " Code: " + response.code()
                return UpdateResult(status, message)

            }

            // Receives the raw header value, which is null when the header is absent, together
            // with the label, progress state and callback.
            updaterUtils.validateContentLength(
                response.headers()["Content-Length"], "Puntos",
                avanceState, callback)

            val result = response.body()
            if (result == null) {
                status = 0
                message = "Puntos result = null"
                return UpdateResult(status, message)
            }

            avanceState.total = 100
            avanceState.avance = 0
            callback.onProgress(avanceState)
            try {
                // setFinished in the finally block runs on both success and failure, while
                // setSuccess runs only after every save completed.
                updaterUtils.setDownloading(true)
                // refreshData runs on both point repositories before any award is saved.
                rewardsPointAwardSource.refreshData()
                rewardsPlusPointAwardSource.refreshData()
                val momentosSize: Int = result.pointsAwards.size
                var index = 1
                for (pointDto in result.pointsAwards) {
                    val pointAward = PointAward(pointDto.id, pointDto.complianceType,
                        pointDto.campaignGroupId, pointDto.campaignId, pointDto.points, ArrayList())
                    rewardsPointAwardSource.savePointAward(pointAward)
                    // Integer division: with 3 awards the reports are 33, 66, 100; an empty list
                    // never enters the loop, so there is no division by zero.
                    avanceState.avance = index * 100 / momentosSize
                    callback.onProgress(avanceState)
                    for (plusPointsDto in pointDto.plusPointsAwards) {
                        // Links each plus-point award to its parent by copying the id of the
                        // PointAward just saved.
                        plusPointsDto.idPoint = pointAward.idPoint
                        rewardsPlusPointAwardSource.savePlusPointAward(plusPointsDto)
                    }
                    index++
                }
                updaterUtils.setSuccess(true)
                status = 1
            } catch (e: Exception) {
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                e.printStackTrace()
                status = 0
                // Plain concatenation, so a null exception message yields "Puntosnull".
                message = "Puntos" + e.message
            } finally {
                updaterUtils.setFinished(true)
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            status = 0
            message = "Puntos" + e.message
        }

        return UpdateResult(status, message)
    }

    private suspend fun downloadGroupCampaign(callback: UpdateCallback): UpdateResult {

        // Same skip rule as the points step: report success and fetch nothing.
        if (MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avanceState = AvanceState()
        avanceState.message = "Recibiendo datos Grupo de Campañas"
        avanceState.total = 0
        avanceState.avance = 0
        callback.onProgress(avanceState)
        try {
            val response: Response<RewardCampaignGroupResponse> = rewardsCampaignGroupSource.fetchCampaignGroups()
            if (!response.isSuccessful) {
                status = 0
                message = "Error en Grupo de Campañas\n" +  (if (!response.message().isNullOrEmpty()) response.message() + " -" else "") + " Code: " + response.code()
                return UpdateResult(status, message)
            }

            updaterUtils.validateContentLength(
                response.headers()["Content-Length"],"Grupo de Campañas",
                avanceState, callback)

            val result = response.body()
            if (result == null) {
                status = 0
                message = "Error en Grupo de Campañas\n result = null"
                return UpdateResult(status, message)
            }

            avanceState.total = 100
            avanceState.avance = 0
            callback.onProgress(avanceState)
            try {
                // All three repositories run refreshData before the first group is saved.
                rewardsCampaignGroupSource.refreshData()
                rewardsCampaignSource.refreshData()
                rewardProgressSource.refreshData()

                val campaingsSize: Int = result.campaignGroup.size
                var index = 1

                // Per group, in order: save the group, report progress, save its campaigns, then
                // fetch and save progress and then points progress.
                for (campaignGroupDto in result.campaignGroup) {
                    val localCampaignGroup = RewardCampaignGroup(
                        campaignGroupDto.idCampaignGroup, campaignGroupDto.name,
                        campaignGroupDto.startDate, campaignGroupDto.endDate, ArrayList()
                    )
                    rewardsCampaignGroupSource.saveCampaignGroup(localCampaignGroup)

                    // With 4 groups the reports are 25, 50, 75, 100; an empty list never enters
                    // the loop.
                    avanceState.avance = index * 100 / campaingsSize
                    callback.onProgress(avanceState)

                    for (campaignDto in campaignGroupDto.campaigns) {
                        // Each campaign takes its parent group's id, and the remaining fields
                        // start as false, null, an empty list and false.
                        val localCampaign = RewardCampaign(campaignDto.idCampaign,
                            campaignGroupDto.idCampaignGroup, campaignDto.name,
                            campaignDto.distributorIds,
                            false, null, ArrayList(), false)
                        rewardsCampaignSource.saveCampaign(localCampaign)
                    }
                    val progressResult = rewardProgressSource.fetchProgress(campaignGroupDto.idCampaignGroup)
                    // A failed progress request ends the loop with status 0, while groups saved in
                    // earlier iterations remain stored.
                    if (!progressResult.isSuccessful) {
                        status = 0
                        message = "Error en Grupo de Campañas\n result = null"
                        return UpdateResult(status, message)
                    }
                    else {
                        val progressResultBody = progressResult.body()

                        // A null body or an empty progress list is skipped without failing the
                        // group.
                        if (progressResultBody != null && progressResultBody.progress.isNotEmpty()) {
                            for (progress in progressResultBody.progress) {
                                rewardProgressSource.saveRewardProgress(progress)
                            }
                        }
                    }
                    val progressPointsResult =
                        rewardProgressSource.fetchPointsProgress(campaignGroupDto.idCampaignGroup)
                    // Same rule as the progress request: a failed points-progress request stops
                    // all remaining groups.
                    if (!progressPointsResult.isSuccessful) {
                        status = 0
                        message = "Error en Grupo de Campañas\n result = null"
                        return UpdateResult(status, message)
                    }
                    else {
                        val progressPointsResultBody = progressPointsResult.body()

                        if (progressPointsResultBody != null && progressPointsResultBody.points.isNotEmpty()) {
                            // Save failures here are swallowed, unlike campaign and progress
                            // saves, which fall to the catch below and set status 0.
                            try {
                                for (progressPoint in progressPointsResultBody.points) {
                                    rewardProgressSource.saveRewardProgress(progressPoint)
                                }
                            } catch (e: Exception) {
                                // A failed points insert does not stop the group download
                            }
                        }
                    }
                    index++
                }
                status = 1
            } catch (e: Exception) {
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                e.printStackTrace()
                status = 0
                message = "Error en Grupo de Campañas\n" + e.message
                return UpdateResult(status, message)
            }
        } catch (e: Exception) {
            // Catches failures of the group fetch and of the Content-Length check.
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            status = 0
            message = "Error en Grupo de Campañas\n" + e.message
        }
        // On success status is 1 and message keeps whatever value it already held.
        return UpdateResult(status, message)
    }

    /**
     * Declares no members.
     */
    companion object

}
