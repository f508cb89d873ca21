/*
 * Downloads three data sets in order (brands, business units, then brand coverage volume per
 * client) and stores each one through its repository, reporting progress and a final status
 * through an optional callback. download runs the steps one after another and moves on only while
 * the previous step returns code 1. Each step guards against a stop, fetches its list, checks for
 * a stop again, reports the count, then saves the items inside a beginUpdate/completeUpdate
 * bracket, with endUpdate always run in finally. All steps write the shared resultCode and
 * resultMessage fields.
 */
package com.fenmelor.pic.update.coveragebybrand

import app.repository.BusinessUnitRepository2
import app.result.UpdateResult
import updaterutils.UpdaterUtils
import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientDataSource
import com.fenmelor.pic.data.brand.BrandDataSource
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.brand.Brand
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import javax.inject.Inject

/**
 * Receives its repositories and UpdaterUtils by constructor injection, and is used through the
 * CoverageByBrandDownloader interface.
 */
class CoverageByBrandUpdater @Inject constructor(
    val businessUnitRepository: BusinessUnitRepository2,
    val brandRepository: BrandDataSource,
    val brandCoverageVolumeClientRepository: BrandCoverageVolumeClientDataSource,
    val updaterUtils: UpdaterUtils
) : CoverageByBrandDownloader {
    /**
     * Shared by all three steps. A value of 1 means the step succeeded and 0 means it failed. The
     * field keeps its value between steps and between calls on the same instance.
     */
    private var resultCode = 0
    /**
     * Written only on failure paths and never cleared, so the guard return of code 1 hands back
     * whatever text this field still holds.
     */
    private var resultMessage = ""

    /**
     * The steps are ordered brands, business units, then coverage volume. A failing step skips the
     * later ones, so for example a brand failure means business units are never fetched.
     */
    override suspend fun download(callback: UpdateCallback?): UpdateResult {
        var currentResult = downloadBrands(callback)
        if (currentResult.code == 1) {
            currentResult = downloadBusinessUnits(callback)
            if (currentResult.code == 1)
                currentResult = downloadBrandsCoverageVolumeClient(callback)
        }

        reportStatus(currentResult, callback)

        // The status report and the returned value both use the last step's result. A step that
        // bails on the stop check returns code 0 without touching the shared fields.
        return currentResult
    }

    companion object {
    }

    private suspend fun downloadBrands(callback: UpdateCallback?): UpdateResult {
        // During polling, a stop request or an empty activity list ends the step at once with code
        // 0 and leaves the shared fields untouched.
        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
            return UpdateResult(0, "")
        // When polling is off and activities are open, the step is skipped but counts as a success
        // with code 1, so download goes on to the next step without fetching anything.
        if (MyApp.getActivityCount() != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, resultMessage)
        }

        // A fresh progress object is made for each step, so the message and counters of one step
        // never carry into the next.
        val estadoAvance = UpdateFragment.AvanceState()
        estadoAvance.message = "Recibiendo datos Marcas"
        callback?.onProgress(estadoAvance)

        var result: List<Brand>?
        try {
            // A fetch failure returns before beginUpdate, so no endUpdate is needed on this path.
            result = brandRepository.getFromAPIZip()
        } catch (ex: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
            resultCode = 0
            resultMessage = "Error en Marcas\n" + ex.message
            return UpdateResult(resultCode, resultMessage)
        }

        try {
            // The fetch can take a while, so the stop condition is checked again before anything
            // is written.
            if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
                return UpdateResult(0, "")
            if (result == null) {
                resultCode = 0
                resultMessage = "Error en Marcas\n result = null"
            } else {
                // This call sits inside the outer try, so an exception thrown while reporting the
                // count is caught by the outer catch and turned into an error result.
                updaterUtils.reportCount(
                    result.size.toString(),
                    "Marcas",
                    estadoAvance,
                    callback
                )

                // From here on, progress is shown as a percentage: total is fixed at 100 and
                // avance counts up to it.
                estadoAvance.total = 100
                estadoAvance.avance = 0
                callback?.onProgress(estadoAvance)
                try {
                    // Every call in this bracket, including the endUpdate in finally, is passed
                    // !MyApp.pollingActive, so all three see the same flag.
                    updaterUtils.beginUpdate(!MyApp.pollingActive)
                    // refreshData runs before any item is saved, and it runs even when the fetched
                    // list is empty.
                    brandRepository.refreshData()
                    var i: Int = 1
                    for (brand in result) {
                        // A stop here ends the step with code 0, as the checks before the fetch
                        // do: completeUpdate is not called, only the endUpdate in finally runs.
                        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                            return UpdateResult(0, "")
                        }
                        brandRepository.saveBrand(brand)
                        // Integer percentage after saving item i. With 3 items the values are 33,
                        // 66, then 100, and the last item always gives 100 because i equals the
                        // size. An empty list skips the loop, so the step reaches completeUpdate
                        // with code 1.
                        estadoAvance.avance = (i++ * 100) / result.size
                        callback?.onProgress(estadoAvance)
                    }
                    // Reached only when every item was saved with no stop or exception.
                    updaterUtils.completeUpdate(!MyApp.pollingActive)
                    resultCode = 1
                } catch (ex: Exception) {
                    AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
                    ex.printStackTrace()
                    resultCode = 0
                    resultMessage = "Error en Marcas\n" + ex.message
                } finally {
                    // Runs on success, on exception and on the early stop return inside the loop.
                    updaterUtils.endUpdate(!MyApp.pollingActive)
                }
            }
        } catch (ex: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
            resultCode = 0
            resultMessage = "Error en Marcas\n" + ex.message
        }


        return UpdateResult(resultCode, resultMessage)
    }

    /**
     * Follows the same flow as downloadBrands, using the coverage volume repository and its
     * saveClient.
     */
    private suspend fun downloadBrandsCoverageVolumeClient(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
            return UpdateResult(0, "")
        if (MyApp.getActivityCount() != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, resultMessage)
        }

        val estadoAvance = UpdateFragment.AvanceState()
        estadoAvance.message = "Recibiendo datos Cobertura de Volumen de Marcas por Cliente"
        callback?.onProgress(estadoAvance)

        var result: List<BrandsCoverageVolumeClient>?
        try {
            // A null list is treated as an error, while an empty list counts as a successful
            // update.
            result = brandCoverageVolumeClientRepository.getFromAPIZip()
        } catch (ex: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
            resultCode = 0
            resultMessage = "Error en Cobertura de Volumen de Marcas por Cliente\n" + ex.message
            return UpdateResult(resultCode, resultMessage)
        }

        try {
            if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
                return UpdateResult(0, "")
            if (result == null) {
                resultCode = 0
                resultMessage = "Error en Cobertura de Volumen de Marcas por Cliente\n result = null"
            } else {
                updaterUtils.reportCount(
                    result.size.toString(),
                    "Cobertura de Volumen de Marcas por Cliente",
                    estadoAvance,
                    callback
                )

                estadoAvance.total = 100
                estadoAvance.avance = 0
                callback?.onProgress(estadoAvance)
                try {
                    updaterUtils.beginUpdate(!MyApp.pollingActive)
                    brandCoverageVolumeClientRepository.refreshData()
                    var i: Int = 1
                    for (client in result) {
                        // A stop here ends the step with code 0, as in the brand loop.
                        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                            return UpdateResult(0, "")
                        }
                        brandCoverageVolumeClientRepository.saveClient(client)
                        // Same percentage formula as the brand loop. For example, 4 clients give
                        // 25, 50, 75, then 100.
                        estadoAvance.avance = (i++ * 100) / result.size
                        callback?.onProgress(estadoAvance)
                    }
                    updaterUtils.completeUpdate(!MyApp.pollingActive)
                    resultCode = 1
                } catch (ex: Exception) {
                    AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
                    ex.printStackTrace()
                    resultCode = 0
                    resultMessage =
                        "Error en Cobertura de Volumen de Marcas por Cliente\n" + ex.message
                } finally {
                    updaterUtils.endUpdate(!MyApp.pollingActive)
                }
            }
        } catch (ex: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", ex.message ?: "", ex)
            resultCode = 0
            resultMessage =
                "Error en Cobertura de Volumen de Marcas por Cliente\n" + ex.message
        }



        return UpdateResult(resultCode, resultMessage)
    }

    /**
     * Follows the same flow as the other steps, but fetches with getAllEntries and logs every
     * exception through logDebug instead of logErrorWithException.
     */
    private suspend fun downloadBusinessUnits(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
            return UpdateResult(0, "")
        if (MyApp.getActivityCount() != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, resultMessage)
        }

        val estadoAvance = UpdateFragment.AvanceState()
        estadoAvance.message = "Recibiendo datos Volumen (Un.Neg.)"
        callback?.onProgress(estadoAvance)

        var result: List<BusinessUnit>?
        try {
            result = businessUnitRepository.getAllEntries()
        } catch (ex: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", ex.message ?: "")
            resultCode = 0
            resultMessage = "Error en Volumen (Un.Neg.)\n" + ex.message
            return UpdateResult(resultCode, resultMessage)
        }

        try {
            if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive)
                return UpdateResult(0, "")
            // A null result sets code 0 but does not call beginUpdate, so the business unit data
            // is left as it was.
            if (result == null) {
                resultCode = 0
                resultMessage = "Error en Volumen (Un.Neg.)\n result = null"
            } else {
                updaterUtils.reportCount(
                    result.size.toString(),
                    "Volumen (Un.Neg.)",
                    estadoAvance,
                    callback
                )

                estadoAvance.total = 100
                estadoAvance.avance = 0
                callback?.onProgress(estadoAvance)
                try {
                    updaterUtils.beginUpdate(!MyApp.pollingActive)
                    businessUnitRepository.refreshData()
                    var i: Int = 1
                    for (unit in result) {
                        // A stop here ends the step with code 0, as in the brand loop.
                        if ((UpdateFragment.isStopped() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                            return UpdateResult(0, "")
                        }
                        businessUnitRepository.saveBusinessUnit(unit)
                        // Same percentage formula as the brand loop. With a single unit, avance
                        // jumps from 0 straight to 100.
                        estadoAvance.avance = (i++ * 100) / result.size
                        callback?.onProgress(estadoAvance)
                    }
                    updaterUtils.completeUpdate(!MyApp.pollingActive)
                    resultCode = 1
                } catch (ex: Exception) {
                    AppLogger.logDebug("ERROR_UPDATE", ex.message ?: "")
                    ex.printStackTrace()
                    resultCode = 0
                    resultMessage = "Error en Volumen (Un.Neg.)\n" + ex.message
                } finally {
                    updaterUtils.endUpdate(!MyApp.pollingActive)
                }
            }
        } catch (ex: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", ex.message ?: "")
            resultCode = 0
            resultMessage = "Error en Volumen (Un.Neg.)\n" + ex.message
        }



        return UpdateResult(resultCode, resultMessage)
    }

    /**
     * Any code other than 1 is reported as FAIL. That includes the code 0 returned by a stop
     * request, so a stop is reported the same way as an error.
     */
    fun reportStatus(result: UpdateResult, callback: UpdateCallback?) {
        if ((result.code) == 1) {
            callback?.onStatusChanged(
                UpdateStatusEnum.COMPLETE,
                UpdateGroupsEnum.COBERTURA_POR_MARCAS
            )
        } else {
            callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.COBERTURA_POR_MARCAS)
        }
    }
}
