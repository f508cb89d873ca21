/*
 * Downloads coverage data in a fixed order, using steps inherited from CoverageUpdater, which
 * receives every repository, the service and the utilities unchanged. Group products come first,
 * then their coverage, then IP clients, then focos. Each step runs only if the one before it
 * returned code 1. The final result, whether full success or the first failure, is reported once
 * to the optional callback as COMPLETE or FAIL for OBJ_ADVANCE, and is then returned.
 */
package com.fenmelor.pic.update.coverage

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
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import javax.inject.Inject

class CoverageNoSellerUpdater @Inject constructor(
    groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    groupProductRepository: GroupProductRepository2,
    groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    focoRepository: FocoRepository2,
    groupProductFocoRepository: GroupProductFocoRepository,
    groupProductIPClientFocoRepository: GroupProductIpClientRepository,
    groupProductVolumenRepository: GroupProductVolumenRepository2,
    groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    groupProductSourceRepository: GroupProductSourceRepository,
    groupProductArticleRepository: GroupProductArticuloRepository,
    axPicServiceDPlus: AxPicServiceDPlus,
    updaterUtils: UpdaterUtils
) : CoverageDownloader,
    CoverageUpdater(
        groupProductIPClienteRepository, groupProductRepository, groupProductCoberturaRepository,
        focoRepository, groupProductFocoRepository, groupProductIPClientFocoRepository,
        groupProductVolumenRepository, groupProductSourceEntityRepository,
        groupProductSourceRepository, groupProductArticleRepository, axPicServiceDPlus,
        updaterUtils
    ) {

    /**
     * The nested checks make the first failing step's code and message the result and skip every
     * later step. For example, if the coverage step returns a code other than 1, IP clients and
     * focos are never downloaded.
     */
    override suspend fun download(callback: UpdateCallback?): UpdateResult {
        var result = downloadGroupProduct(callback)
        if (result.code == 1) {
            result = downloadGroupProductCoverage(callback)
            if (result.code == 1) {
                result = downloadGroupProductIPClientes(callback)
                if (result.code == 1) {
                    result = downloadFocos(callback)
                }
            }
        }
        // Reporting happens once, after the chain ends, so the callback gets a single final status
        // whichever step stopped the chain.
        reportResult(result, callback)
        // A new UpdateResult is built from only the last step's code and message.
        return UpdateResult(result.code, result.message)
    }

    /**
     * Any code other than 1, such as 0 or a negative value, counts as a failure. With a null
     * callback, nothing is notified.
     */
    override fun reportResult(result: UpdateResult, callback: UpdateCallback?) {
        if (result.code == 1) { //Descarga exitosa
            callback?.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.OBJ_ADVANCE)
        } else { //Descarga fallida
            callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.OBJ_ADVANCE)
        }
    }

}
