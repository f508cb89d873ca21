/*
 * Downloads coverage data for a chain of datasets (group products, volumes, coverage targets,
 * client links, source entities, sources, articles and focos) and rewrites the local copy of each
 * in turn. download runs eight steps in order. Each step fetches from a repository or from
 * AxPicServiceDPlus and wraps its writes in the UpdaterUtils calls startItem, beginUpdate,
 * completeUpdate and endUpdate. Each step also reports progress to the callback through an
 * UpdateFragment.AvanceState. Every step reads global flags on MyApp and UpdateFragment to decide
 * whether to skip or stop, and every step writes the shared resultCode and message fields, which
 * keep their values between runs. The last result of the chain goes to reportResult, which turns
 * it into a COMPLETE or FAIL status for the OBJ_ADVANCE group.
 */
package com.fenmelor.pic.update.coverage

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import app.focos.repository.FocoRepository2
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import app.result.UpdateResult
import updaterutils.UpdaterUtils
import java.util.Calendar
import javax.inject.Inject

/**
 * Open so that reportResult can be overridden, and all collaborators are injected. One instance
 * holds the result state that each step overwrites, so two downloads running on the same instance
 * would write to the same resultCode and message.
 */
open class CoverageUpdater @Inject constructor(
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val focoRepository: FocoRepository2,
    private val groupProductFocoRepository: GroupProductFocoRepository,
    private val groupProductIPClientFocoRepository: GroupProductIpClientRepository,
    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    private val groupProductSourceRepository: GroupProductSourceRepository,
    private val groupProductArticleRepository: GroupProductArticuloRepository,
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val updaterUtils: UpdaterUtils
) : CoverageDownloadTask {

    // 1 = success, 0 = failure
    var resultCode: Int = 0
    /**
     * Written only on failure paths and never cleared. A step that skips because activities are
     * open returns code 1 along with whatever error text an earlier step or an earlier run left
     * here.
     */
    var message = ""

    companion object {}

    /**
     * Steps run in a fixed order, and the chain stops at the first result whose code is not 1.
     * reportResult receives that chained result, and it is also the returned value.
     */
    override suspend fun download(callback: UpdateCallback?): UpdateResult {
        // Worked order: if the coverage step returns 0, the IP client, source entity, source,
        // article and foco steps never run, and that coverage result is what gets reported and
        // returned. A cancellation inside any step also yields code 0 with an empty message, so it
        // ends the chain the same way.
        var result = downloadGroupProduct(callback)
        if (result.code == 1) {
            result = downloadGroupProductVolumen(callback)
        }
        if (result.code == 1) {
            result = downloadGroupProductCoverage(callback)
        }
        if (result.code == 1) {
            result = downloadGroupProductIPClientes(callback)
        }
        if (result.code == 1) {
            result = downloadSourcesEntity(callback)
        }
        if (result.code == 1) {
            result = downloadGroupProductSources(callback)
        }
        if (result.code == 1) {
            result = downloadGroupProductArticle(callback)
        }
        if (result.code == 1) {
            result = downloadFocos(callback)
        }
        // Called exactly once per download, after the chain, whether it ended by success, failure
        // or cancellation.
        reportResult(result, callback)
        return result
    }

    /**
     * Fetches one bundle from focoRepository.getSyncUpdater that holds both the focos, each with
     * its group products, and a separate list of group product IP clients. It then writes them
     * through the three foco repositories.
     */
    suspend fun downloadFocos(callback: UpdateCallback?): UpdateResult {
        // Cancellation guard shared by the repository-backed steps: a cancelled update or an empty
        // activity list stops the step only while polling is active. The step returns 0 with an
        // empty message and leaves resultCode and message untouched.
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
            return UpdateResult(0, "")
        }
        // Without polling, any open activity makes the step skip its work and still count as
        // success, so the chain goes on. resultCode is set to 1, but message keeps its old text.
        if (MyApp.activityCount != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        // The listener is reported at total 0 and avance 0 before the fetch, so the step name is
        // shown while the repository call runs.
        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Focos"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        // The outer try catches failures of the fetch itself. The inner try holds the writes, so
        // the endUpdate in its finally runs on every exit once that block is entered.
        try {
            val updater = focoRepository.getSyncUpdater()

            // Checked again after the fetch because the fetch may take long. Returning here skips
            // the inner try, so no UpdaterUtils call is made for this step.
            if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                return UpdateResult(0, "")
            }

            try {
                // A null updater becomes an exception inside the inner try. It is handled by the
                // inner catch, giving message "Error en Focos" plus this text, and the finally
                // still calls endUpdate.
                if (updater == null) {
                    throw Exception("Error al intentar descargar Focos.")
                }

                // The count shown for the item is the number of focos only; the IP clients handled
                // later are not included.
                updaterUtils.startItem(
                    updater.focos.size.toString(),
                    "Focos",
                    listener,
                    callback
                )
                // Passes false while polling is active and true otherwise. beginUpdate,
                // completeUpdate and endUpdate each read the flag again at their own call.
                updaterUtils.beginUpdate(!MyApp.pollingActive)

                listener.total = 100
                listener.avance = 0
                callback?.onProgress(listener)

                // clearFocos and the two refreshData calls run once, after beginUpdate and before
                // any foco, group product or IP client is saved.
                focoRepository.clearFocos()
                groupProductFocoRepository.refreshData()
                groupProductIPClientFocoRepository.refreshData()

                // One counter for all focos, not reset per foco, and used only for group products
                // that arrive with a null disjunctionCode. Example: foco A with codes [null, "7"]
                // and foco B with [null] give A's first product "1", keep "7", and give B's
                // product "2". Existing codes do not use up a number.
                var disjunctionCode = 1

                updater.focos.forEach { focoUpdater ->
                    if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                        // Stops the step with code 0, as the checks before the fetch do: the update
                        // is not completed, only the endUpdate in finally runs.
                        return UpdateResult(0, "")
                    }

                    // Collects the ids of this foco's group products in input order. Each id is
                    // read after saveGroupProduct, so the Foco refers to rows already written.
                    val groupProductIds = mutableListOf<Long>()
                    focoUpdater.groupProducts.forEach { groupProduct ->
                        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                            // Likewise stops the step with code 0.
                            return UpdateResult(0, "")
                        }
                        if (groupProduct.disjunctionCode == null) {
                            groupProduct.disjunctionCode = disjunctionCode.toString()
                            disjunctionCode++
                        }
                        groupProductFocoRepository.saveGroupProduct(groupProduct)
                        groupProductIds.add(groupProduct.idGroupProductFoco)
                    }

                    // Built from the updater's own fields plus the collected ids. The trailing
                    // false, false and 0 are the same fixed values for every foco inserted here.
                    val foco = Foco(
                        focoUpdater.idFoco,
                        focoUpdater.name,
                        focoUpdater.description,
                        focoUpdater.urlLogo,
                        focoUpdater.typeOfFoco,
                        groupProductIds,
                        focoUpdater.targetMonthly,
                        focoUpdater.targetDaily,
                        focoUpdater.realMonthly,
                        focoUpdater.realDaily,
                        focoUpdater.formula,
                        false,
                        false,
                        0
                    )
                    focoRepository.insertFoco(foco)
                }

                // Runs only after every foco has been inserted, and saves a copy of each received
                // entity rather than the entity itself.
                updater.groupProductIpClients.forEachIndexed { index, entity ->
                    val groupProductClient = entity.copy()
                    if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                        // As in the foco loop, the step stops with code 0: completeUpdate is not
                        // called, only the endUpdate in finally runs.
                        return UpdateResult(0, "")
                    }
                    groupProductIPClientFocoRepository.saveIpClient(groupProductClient)
                    // Uses the zero-based index, so 4 clients report 0, 25, 50 and 75, and
                    // progress never reaches 100 inside this loop. An empty list skips the loop,
                    // so size is never zero here.
                    listener.avance = (index * 100) / updater.groupProductIpClients.size
                    callback?.onProgress(listener)
                }

                // Reached only when every foco and client was saved with no cancellation and no
                // exception. This is the only path in this step where resultCode becomes 1 after
                // real work.
                updaterUtils.completeUpdate(!MyApp.pollingActive)
                resultCode = 1
            } catch (e: Exception) {
                // Covers exceptions from startItem through completeUpdate, including the
                // null-updater one, and turns the result into code 0 with the "Error en Focos"
                // prefix.
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Focos\n${e.message}"
            } finally {
                // Runs on every exit from the inner try, including the early returns inside the
                // loops.
                updaterUtils.endUpdate(!MyApp.pollingActive)
            }
        } catch (e: Exception) {
            // Covers exceptions from getSyncUpdater, which runs before the inner try, so no
            // endUpdate call is made on this path.
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Focos\n${e.message}"
        }

        // Returns the fields rather than locals, so the result carries whatever the last branch
        // wrote.
        return UpdateResult(resultCode, message)
    }

    /**
     * Replaces the local group products with the list from
     * groupProductRepository.fetchGroupProducts, saving its non-null entries one by one.
     */
    suspend fun downloadGroupProduct(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
            return UpdateResult(0, "")
        }
        if (MyApp.activityCount != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Grupo de Productos"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            // An exception from the fetch goes to the outer catch and never reaches the
            // UpdaterUtils calls.
            val groupProducts = groupProductRepository.fetchGroupProducts()

            if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                return UpdateResult(0, "")
            }

            try {
                // This check sits inside the inner try, so returning here still passes through the
                // finally and calls endUpdate even though beginUpdate has not run yet.
                if (groupProducts == null) {
                    resultCode = 0
                    message = "Error en Grupo de Productos\n result = null"
                    return UpdateResult(resultCode, message)
                }

                updaterUtils.startItem(
                    groupProducts.size.toString(),
                    "Grupo de Productos",
                    listener,
                    callback
                )
                updaterUtils.beginUpdate(!MyApp.pollingActive)

                listener.total = 100
                listener.avance = 0
                callback?.onProgress(listener)

                // refreshData runs once, inside the beginUpdate bracket and before the first save.
                groupProductRepository.refreshData()

                // Progress counts only the products actually saved
                var saved = 1
                for (groupProduct in groupProducts) {
                    if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                        // Stops the step with code 0 without completeUpdate, so the rows saved so
                        // far are not reported as a finished step.
                        return UpdateResult(0, "")
                    }
                    // Example: with 4 entries where the second is null, saved moves 1, 2, 3 and
                    // avance reports 25, 50, 75. The step still finishes with code 1, though
                    // progress stops below 100. An empty list skips the loop and completes at
                    // once.
                    if (groupProduct != null) {
                        groupProductRepository.saveProduct(groupProduct)
                        listener.avance = (saved * 100) / groupProducts.size
                        callback?.onProgress(listener)
                        saved++
                    }
                }

                updaterUtils.completeUpdate(!MyApp.pollingActive)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Grupo de Productos\n${e.message}"
            } finally {
                updaterUtils.endUpdate(!MyApp.pollingActive)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Grupo de Productos\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Reads articles straight from AxPicServiceDPlus. It has no cancellation checks, and it skips
     * with code 1 whenever activityCount is non-zero, whether or not polling is active.
     */
    suspend fun downloadGroupProductArticle(callback: UpdateCallback?): UpdateResult {
        if (MyApp.activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Grupo de Productos - Articulos"
        }
        callback?.onProgress(listener)

        try {
            val response = axPicServiceDPlus.getGroupProductsArticles()

            // A non-successful response fails the step before startItem, and the status message is
            // added only when non-empty. For example, a 500 with an empty message gives "Error en
            // Grupo de Productos - Articulos\n Code: 500".
            if (!response.isSuccessful) {
                resultCode = 0
                message = if (response.message().isNullOrEmpty()) {
                    "Error en Grupo de Productos - Articulos\n Code: ${response.code()}"
                } else {
                    "Error en Grupo de Productos - Articulos\n${response.message()} - Code: ${response.code()}"
                }
                return UpdateResult(resultCode, message)
            }

            // The item size is the raw Content-Length header, passed on as a string and null when
            // the response has no such header.
            updaterUtils.startItem(
                response.headers()["Content-Length"],
                "Grupo de Productos - Articulos",
                listener,
                callback
            )

            val articles = response.body()
            // The null body is checked before the inner try, so this return makes no endUpdate
            // call.
            if (articles == null) {
                resultCode = 0
                message = "Error en Grupo de Productos - Articulos\n result = null"
                return UpdateResult(resultCode, message)
            }

            listener.total = 100
            listener.avance = 0
            callback?.onProgress(listener)

            try {
                // Unlike the repository-backed steps, this bracket always passes true, whatever
                // the polling state.
                updaterUtils.beginUpdate(true)
                groupProductArticleRepository.refreshData()

                // Null entries are skipped but still move progress, since it uses (index + 1) *
                // 100 / size. With 4 entries it reports 25, 50, 75 and 100 even if one entry is
                // null.
                articles.forEachIndexed { index, article ->
                    article?.let { groupProductArticleRepository.saveArticulo(it) }
                    listener.avance = ((index + 1) * 100) / articles.size
                    callback?.onProgress(listener)
                }

                updaterUtils.completeUpdate(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Grupo de Productos - Articulos\n${e.message}"
            } finally {
                updaterUtils.endUpdate(true)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Grupo de Productos - Articulos\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Follows the same guards and fetch pattern as the group product step. It saves every non-null
     * coverage and reports no progress per item, so the listener stays at total 0 and avance 0 for
     * the whole step.
     */
    suspend fun downloadGroupProductCoverage(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
            return UpdateResult(0, "")
        }
        if (MyApp.activityCount != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Obj. y Avance de Cobertura"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            val coverages = groupProductCoberturaRepository.fetchCoberturas()

            if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                return UpdateResult(0, "")
            }

            try {
                // Inside the inner try, so this return still runs the finally's endUpdate.
                if (coverages == null) {
                    resultCode = 0
                    message = "Error en Obj. y Avance de Cobertura\n result = null"
                    return UpdateResult(resultCode, message)
                }

                updaterUtils.startItem(
                    coverages.size.toString(),
                    "Obj. y Avance de Cobertura",
                    listener,
                    callback
                )
                updaterUtils.beginUpdate(!MyApp.pollingActive)
                groupProductCoberturaRepository.refreshData()

                // A cancellation here returns 0 after part of the rows may already be saved;
                // completeUpdate is skipped and only endUpdate runs.
                for (cobertura in coverages) {
                    if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                        return UpdateResult(0, "")
                    }
                    if (cobertura != null) {
                        groupProductCoberturaRepository.saveCobertura(cobertura)
                    }
                }

                updaterUtils.completeUpdate(!MyApp.pollingActive)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Obj. y Avance de Cobertura\n${e.message}"
            } finally {
                updaterUtils.endUpdate(!MyApp.pollingActive)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Obj. y Avance de Cobertura\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Fetches the group product IP client links for the current month and rewrites the local ones
     * through groupProductIPClienteRepository.
     */
    suspend fun downloadGroupProductIPClientes(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
            return UpdateResult(0, "")
        }
        if (MyApp.activityCount != 0 && !MyApp.pollingActive) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Grupo de Productos y Clientes"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            // Calendar.MONTH counts from 0, so adding 1 sends months as 1 to 12. March, for
            // example, is sent as the current year and 3.
            val now = Calendar.getInstance()
            val groupProductClients = groupProductIPClienteRepository.fetchGroupProductIpClients(
                now[Calendar.YEAR],
                now[Calendar.MONTH] + 1
            )

            if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                return UpdateResult(0, "")
            }

            try {
                if (groupProductClients == null) {
                    resultCode = 0
                    message = "Error en Grupo de Productos y Clientes\n result = null"
                    return UpdateResult(resultCode, message)
                }

                updaterUtils.startItem(
                    groupProductClients.size.toString(),
                    "Grupo de Productos y Clientes",
                    listener,
                    callback
                )

                // Progress is set to 0 of 100 before beginUpdate and is not moved inside the loop,
                // so it reads 0 until the next step replaces the listener.
                listener.total = 100
                listener.avance = 0
                callback?.onProgress(listener)

                updaterUtils.beginUpdate(!MyApp.pollingActive)
                groupProductIPClienteRepository.refreshData()

                // Logged before the loop and paired with the log after it, so a run showing only
                // this line stopped during the inserts.
                AppLogger.logInfo(
                    "CoverageGroupProductCliente",
                    "Items a insertar: ${groupProductClients.size}"
                )

                for (groupProductClient in groupProductClients) {
                    // Stops the step with code 0 without completeUpdate, as the checks before the
                    // fetch do.
                    if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.pollingActive) {
                        return UpdateResult(0, "")
                    }
                    if (groupProductClient != null) {
                        groupProductIPClienteRepository.saveGroupProductIpClient(groupProductClient)
                    }
                }

                AppLogger.logInfo("CoverageGroupProductCliente", "Terminado de insertar")
                updaterUtils.completeUpdate(!MyApp.pollingActive)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Grupo de Productos y Clientes\n${e.message}"
            } finally {
                updaterUtils.endUpdate(!MyApp.pollingActive)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Grupo de Productos y Clientes\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Same shape as the volume step: no cancellation checks, a skip with code 1 on any open
     * activity, a fetch for the current year and 1-based month, and a save of non-null entries
     * only.
     */
    suspend fun downloadGroupProductSources(callback: UpdateCallback?): UpdateResult {
        if (MyApp.activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Avance de volumen por pdv por fuente"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            val now = Calendar.getInstance()
            val response = axPicServiceDPlus.getGroupProductsSource(
                now[Calendar.YEAR],
                now[Calendar.MONTH] + 1
            )

            // A failed response returns code 0 before startItem, with the HTTP code and any
            // non-empty status message in the text.
            if (!response.isSuccessful) {
                resultCode = 0
                message = if (response.message().isNullOrEmpty()) {
                    "Error en Fuentes\n Code: ${response.code()}"
                } else {
                    "Error en Fuentes\n${response.message()} - Code: ${response.code()}"
                }
                return UpdateResult(resultCode, message)
            }

            updaterUtils.startItem(
                response.headers()["Content-Length"],
                "Avance de volumen por pdv por fuente",
                listener,
                callback
            )

            // A null body returns before the inner try, so neither beginUpdate nor endUpdate is
            // called.
            val sources = response.body()
            if (sources == null) {
                resultCode = 0
                message = "Error en Fuentes\n result = null"
                return UpdateResult(resultCode, message)
            }

            try {
                updaterUtils.beginUpdate(true)
                groupProductSourceRepository.refreshData()

                // No progress is reported per source; the listener stays at total 0 and avance 0.
                sources.forEach { source ->
                    source?.let { groupProductSourceRepository.saveSource(it) }
                }

                updaterUtils.completeUpdate(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Fuentes\n${e.message}"
            } finally {
                updaterUtils.endUpdate(true)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Fuentes\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Fetches volume targets and progress from AxPicServiceDPlus without cancellation checks. Any
     * non-zero activityCount skips the step with code 1, even while polling.
     */
    suspend fun downloadGroupProductVolumen(callback: UpdateCallback?): UpdateResult {
        if (MyApp.activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Obj. y Avance de Volumen"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            val response = axPicServiceDPlus.getGroupProductsVolumen()

            // Fails before startItem with the HTTP code, plus the status message when it is
            // non-empty.
            if (!response.isSuccessful) {
                resultCode = 0
                message = if (response.message().isNullOrEmpty()) {
                    "Error en Obj. y Avance de Volumen\n Code: ${response.code()}"
                } else {
                    "Error en Obj. y Avance de Volumen\n${response.message()} - Code: ${response.code()}"
                }
                return UpdateResult(resultCode, message)
            }

            updaterUtils.startItem(
                response.headers()["Content-Length"],
                "Obj. y Avance de Volumen",
                listener,
                callback
            )

            val volumes = response.body()
            if (volumes == null) {
                resultCode = 0
                message = "Error en Obj. y Avance de Volumen\n result = null"
                return UpdateResult(resultCode, message)
            }

            try {
                // Always passes true, so this bracket ignores the polling flag.
                updaterUtils.beginUpdate(true)
                groupProductVolumenRepository.refreshData()

                volumes.forEach { volume ->
                    volume?.let { groupProductVolumenRepository.saveVolumen(it) }
                }

                updaterUtils.completeUpdate(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Obj. y Avance de Volumen\n${e.message}"
            } finally {
                updaterUtils.endUpdate(true)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Obj. y Avance de Volumen\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Fetches source entities from AxPicServiceDPlus with the same flow as the source and volume
     * steps: skip on open activities, fail on a bad response or null body, then refreshData and
     * save non-null entries inside the bracket.
     */
    suspend fun downloadSourcesEntity(callback: UpdateCallback?): UpdateResult {
        if (MyApp.activityCount != 0) {
            resultCode = 1
            return UpdateResult(resultCode, message)
        }

        val listener = UpdateFragment.AvanceState().apply {
            this.message = "Recibiendo datos Fuentes"
            total = 0
            avance = 0
        }
        callback?.onProgress(listener)

        try {
            val response = axPicServiceDPlus.getGroupProductsSourceEntity()

            // A non-successful response ends the step with code 0 and no UpdaterUtils call.
            if (!response.isSuccessful) {
                resultCode = 0
                message = if (response.message().isNullOrEmpty()) {
                    "Error en Avance de volumen por pdv por fuente\n Code: ${response.code()}"
                } else {
                    "Error en Avance de volumen por pdv por fuente\n${response.message()} - Code: ${response.code()}"
                }
                return UpdateResult(resultCode, message)
            }

            updaterUtils.startItem(
                response.headers()["Content-Length"],
                "Fuentes",
                listener,
                callback
            )

            val entities = response.body()
            if (entities == null) {
                resultCode = 0
                message = "Error en Avance de volumen por pdv por fuente\n result = null"
                return UpdateResult(resultCode, message)
            }

            try {
                updaterUtils.beginUpdate(true)
                groupProductSourceEntityRepository.refreshData()

                entities.forEach {
                    it?.let { entity -> groupProductSourceEntityRepository.saveSourceEntity(entity) }
                }

                updaterUtils.completeUpdate(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
                e.printStackTrace()
                resultCode = 0
                message = "Error en Avance de volumen por pdv por fuente\n${e.message}"
            } finally {
                updaterUtils.endUpdate(true)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message.orEmpty())
            e.printStackTrace()
            resultCode = 0
            message = "Error en Avance de volumen por pdv por fuente\n${e.message}"
        }

        return UpdateResult(resultCode, message)
    }

    /**
     * Open hook that download calls once with the chained result. Code 1 maps to COMPLETE and any
     * other code to FAIL, both for the OBJ_ADVANCE group; a null callback receives nothing.
     */
    open fun reportResult(result: UpdateResult, callback: UpdateCallback?) {
        if (result.code == 1) {
            callback?.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.OBJ_ADVANCE)
        } else {
            callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.OBJ_ADVANCE)
        }
    }
}
