/*
 * Builds coverage results for a client identified by the un string and posts each one, wrapped in
 * a Resource, to the inherited liveData. There are three kinds: a volume comparison for one group
 * product and month, a per-IP list of group products with their monthly coverage, and a per-foco
 * HTML text of what was sold and what is still missing. dispatch picks a launcher by Parameters
 * subtype. Each launcher starts a coroutine in the caller's scope, switches to the given
 * dispatcher and runs a suspend worker, which reads repositories and posts one event. All lateinit
 * repositories must be assigned before dispatch, or the first access throws
 * UninitializedPropertyAccessException.
 */
package com.fenmelor.pic.domain.zenterex.cobertura

import app.focos.repository.FocoRepository2
import app.focos.repository.GroupProductFocoRepository
import app.focos.repository.GroupProductIpClientRepository
import app.repository.GroupProductClientRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.model.focos.GroupProductFoco
import com.fenmelor.pic.util.DateUtils2
import resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

open class ZenteRexCoberturaProductsUseCase : LiveUseCase<Parameters, Resource<CoberturaUpdateEvent>>() {

    companion object {
        val TAG = ZenteRexCoberturaProductsUseCase::class.java.simpleName
    }

    /**
     * None of these repositories is assigned in this class. They are set from outside before any
     * dispatch.
     */
    lateinit var volumenRepository: GroupProductSourceRepository
    lateinit var clientRepository: GroupProductClientRepository2
    lateinit var ipRepository: GroupProductCoberturaRepository2
    lateinit var coberturaRepository: GroupProductIPClienteRepository2
    lateinit var groupProductRepository: GroupProductRepository2
    lateinit var groupProductFocoRepository: GroupProductFocoRepository
    lateinit var ipClientRepository: GroupProductIpClientRepository
    lateinit var focoSource: FocoRepository2

    /**
     * Null entries count as covered, and an empty list yields true. So an IP with no client rows
     * is reported as covered.
     */
    private fun allCoveredThisMonth(clientes: List<GroupProductIPCliente?>): Boolean =
        clientes.all { it == null || it.cubiertoMes }

    /**
     * dispatch returns as soon as the coroutine is launched. The result arrives later through
     * liveData, not as a return value.
     */
    override fun dispatch(parameters: Parameters) {
        when (parameters) {
            is Parameters.Volumen -> launchGetVolumenByUNAndGroupProductMonth(parameters)
            is Parameters.Ips -> launchGetIpsData(parameters)
            is Parameters.Focos -> launchGetFocosData(parameters)
        }
    }

    /**
     * Builds one FocoItem per foco and posts them all together once the loop ends. un is parsed
     * with toLong for one lookup and passed as a string to another, so a non-numeric un throws
     * NumberFormatException.
     */
    suspend fun getFocosData(un: String) {
        val resultList = mutableListOf<CoberturaUpdateEvent.FocoItem>()
        val focos = focoSource.getFocos()
        // The flag starts true only when there are focos. It is cleared as soon as any foco has
        // IP-client rows for this client.
        var isEmpty = focos.isNotEmpty()

        focos.forEach { foco ->
            val ipClients = ipClientRepository
                .findIpClientsByClientAndFoco(un.toLong(), foco.idFoco)
                .toMutableList()
            // ipClients is read only here, to clear the empty flag.
            if (ipClients.isNotEmpty()) isEmpty = false

            val groupProducts = groupProductFocoRepository.findGroupProducts(foco)
            val pGroupProducts = ipClientRepository
                .findIpClientsByCode(foco.idFoco, un)
            // Groups the client's IP-client ids by the disjunction code of their group product.
            // Rows whose group product lookup returns null are skipped, and a null disjunctionCode
            // throws.
            val ids = mutableMapOf<String, MutableList<Long>>()
            pGroupProducts.forEach { ipClient ->
                val groupP = groupProductFocoRepository
                    .getGroupProduct(ipClient.idGroupProductFoco) ?: return@forEach
                ids.getOrPut(groupP.disjunctionCode!!) { mutableListOf() }.add(ipClient.idGroupProductFoco)
            }

            // Keeps, for each code, only the group products the client has a row for. Codes with
            // no match remain as empty lists, so they still count toward filterGP.size and block
            // the all-covered case.
            val filterGP = HashMap<String, List<GroupProductFoco>>()
            groupProducts.forEach { (key, value) ->
                filterGP[key] = value.filter { groupP -> ids[key]?.contains(groupP.idGroupProductFoco) == true }
            }
            // Collects group products that have at least one row with cubierto set, both per code
            // and in one flat list.
            val unCoveredGroupProducts = mutableMapOf<String, MutableList<GroupProductFoco>>()
            val unCoveredAllTotal = mutableListOf<GroupProductFoco>()
            filterGP.forEach { (key, value) ->
                value.forEach { groupP ->
                    val any = pGroupProducts.filter {
                        it.idGroupProductFoco == groupP.idGroupProductFoco && it.cubierto
                    }
                    if (any.isNotEmpty()) {
                        unCoveredGroupProducts.getOrPut(key) {
                            mutableListOf()
                        }.add(groupP)
                        unCoveredAllTotal.add(groupP)
                    }
                }
            }

            // A code counts as covered when at least one of its group products is covered.
            // positiveTotalArray gathers those products in filterGP key order.
            val codesCovered = mutableSetOf<String>()
            val positiveTotalArray = mutableListOf<GroupProductFoco>()
            filterGP.keys.forEach { key ->
                if (!unCoveredGroupProducts[key].isNullOrEmpty()) {
                    codesCovered.add(key)
                    unCoveredGroupProducts[key]?.let { positiveTotalArray.addAll(it) }
                }
            }

            // Example: codes A and B both covered gives the covered names joined by ", ". If only
            // A is covered, by X, and B has Y and Z, the text becomes "Se vendió: X", then the
            // styled "Falta vender: " and "(Y ó Z) y", with the trailing separator trimmed.
            val finalText = if (codesCovered.size == filterGP.size) {
                positiveTotalArray.joinToString(",  ") { it.name }
            } else {
                var sold = ""
                if (unCoveredAllTotal.isNotEmpty()) {
                    val productTotal = "Se vendió: "

                    sold = productTotal + unCoveredAllTotal.joinToString(separator = "") { "${it.name}," }
                        .dropLast(1)
                }
                // The line break and black span separate the missing part only when a sold part
                // comes before it.
                val prefix = if (sold.isEmpty()) "Falta vender: " else "<br/><span style='color: #000000;'>Falta vender: </span>"
                var missing = sold + prefix

                val idsByCode = HashMap<String, MutableList<Long>>()
                pGroupProducts.forEach { ipClient ->
                    val groupP = groupProductFocoRepository
                        .getGroupProduct(ipClient.idGroupProductFoco) ?: return@forEach
                    idsByCode.getOrPut(groupP.disjunctionCode!!) { mutableListOf() }.add(ipClient.idGroupProductFoco)
                }
                val filterByCode = HashMap<String, List<GroupProductFoco>>()
                groupProducts.forEach { (key, value) ->
                    filterByCode[key] = value.filter { groupP -> idsByCode[key]?.contains(groupP.idGroupProductFoco) == true }
                }

                // Each uncovered code adds its remaining products as alternatives joined by "ó".
                // They are wrapped in parentheses when there is more than one, and the code ends
                // with a bold "y" joining it to the next code.
                filterGP.forEach { (key, value) ->
                    if (!codesCovered.contains(key)) {
                        val pending = value - unCoveredAllTotal
                        if (pending.size > 1) {
                            missing += "<span style='color: #2bb1ff;'>(</span>"
                        }
                        pending.forEach {
                            missing += it.name + " <span style='color: #2bb1ff;'>ó</span> "
                        }
                        // Drops the trailing " ó " separator
                        if (pending.isNotEmpty() && missing.length >= 40) {
                            missing = missing.substring(0, missing.length - 40)
                        }
                        missing += if (pending.size > 1) {
                            "<span style='color: #2bb1ff;'>)</span> <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                        } else {
                            " <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                        }
                    }
                }
                // Drops the trailing " y " separator
                missing.substring(0, missing.length - 59)
            }
            // The flag is also true when filterGP is empty, because both sizes are 0. In that case
            // the text is empty, since it joins an empty list.
            resultList.add(
                CoberturaUpdateEvent.FocoItem(
                    codesCovered.size == filterGP.size,
                    foco,
                    finalText
                )
            )
        }
        // A single event carries every foco item. If any repository call throws, the exception
        // leaves before this point and nothing is posted.
        liveData.postValue(
            Resource(
                CoberturaUpdateEvent.FocosResultEvent(
                    resultList,
                    isEmpty,
                )
            )
        )
    }

    /**
     * The Job is not returned, so the work can only be cancelled through the caller's scope.
     */
    fun launchGetFocosData(parameters: Parameters.Focos) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getFocosData(parameters.un)
            }
        }
    }

    /**
     * Builds one IpItem per IP combo returned by getNonManual, skipping null combos, and posts
     * them all in one event.
     */
    suspend fun getIpsData(un: String) {
        val resultList = mutableListOf<CoberturaUpdateEvent.IpItem>()

        val ipsComboProducts = ipRepository.getNonManual()
        // The flag starts true only when combos exist. It is cleared once any combo has client
        // rows.
        var isEmpty = ipsComboProducts.isNotEmpty()

        ipsComboProducts.forEach { combo ->
            combo ?: return@forEach

            val groupProductsIp = coberturaRepository
                .findByClientAndCobertura(
                    un.toLong(),
                    combo.idIP,
                )
                .toMutableList()

            val isCovered = allCoveredThisMonth(groupProductsIp)

            val groupProducts = mutableListOf<CoberturaUpdateEvent.GroupProductItem>()

            // When client rows exist, each row contributes its own cubiertoMes and the repository
            // name, or an empty name if the lookup returns null. Otherwise the combo's configured
            // groupProductsId are listed as covered, which matches allCoveredThisMonth returning
            // true for an empty list.
            if (groupProductsIp.isNotEmpty()) {
                isEmpty = false
                groupProductsIp.forEach { groupIp ->
                    groupIp ?: return@forEach
                    val groupProduct = groupProductRepository.getById(groupIp.idGroupProduct)
                    groupProducts.add(
                        CoberturaUpdateEvent.GroupProductItem(
                            groupProductId = groupIp.idGroupProduct,
                            name = groupProduct?.name ?: "",
                            isCovered = groupIp.cubiertoMes
                        )
                    )
                }
            } else {
                combo.groupProductsId.forEach { groupProduct ->
                    val groupProductItem =
                        groupProductRepository.getById(groupProduct)
                    groupProducts.add(
                        CoberturaUpdateEvent.GroupProductItem(
                            groupProductId = groupProduct,
                            name = groupProductItem?.name ?: "",
                            isCovered = true
                        )
                    )
                }
            }
            resultList.add(
                CoberturaUpdateEvent.IpItem(
                    isCovered,
                    combo,
                    groupProducts
                )
            )
        }
        liveData.postValue(
            Resource(
                CoberturaUpdateEvent.IpsResultEvent(
                    resultList,
                    isEmpty
                )
            )
        )
    }

    /**
     * Same launch pattern as the foco launcher: the scope is the caller's, and the work runs on
     * the given dispatcher.
     */
    fun launchGetIpsData(parameters: Parameters.Ips) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getIpsData(parameters.un)
            }
        }
    }

    /**
     * Compares the client's progress for one group product and month against the previous month
     * and the same month of the previous year.
     */
    suspend fun getVolumenByUNAndGroupProductMonth(
        un: String,
        volumen: GroupProductVolumen,
        month: Long
    ) {
        val clientResult = clientRepository.findClient(
            volumen.idGroupProductVolumen,
            un,
            month
        )

        // Without a client row there are no comparison figures, so a VolumenNotFound event is
        // posted instead and the method stops.
        if (clientResult == null) {
            liveData.postValue(
                Resource(
                    CoberturaUpdateEvent.VolumenNotFound(
                        volumen,
                        month
                    )
                )
            )
            return
        }

        val progressBase = volumenRepository
            .getVolumen(
                un,
                volumen.idGroupProductVolumen,
                month
            )

        val currentMonth = DateUtils2.getCurrentMonth()
        val currentYear = DateUtils2.getCurrentYear()
        val previousMonth = DateUtils2.getPreviousMonth()
        val previousYear = DateUtils2.getPreviousYear()
        val monthIndex = DateUtils2.getMonthIndex()

        val labelMonthBase = "$currentMonth $currentYear"
        // When monthIndex is 0, the previous month is labeled with the previous year; otherwise it
        // keeps the current year.
        val labelMonthAdd = if (monthIndex == 0) {
            "$previousMonth $previousYear"
        } else {
            "$previousMonth $currentYear"
        }
        val labelMonthDate = "$currentMonth $previousYear"

        val baseTotal = progressBase
        val addTotal = clientResult.prevMonthProgress
        val subtractTotal = clientResult.prevYearProgress

        // All three percentages are relative to the largest total, so the largest bar reads 100.
        // Example: base 50, previous month 80, previous year 40 gives a total of 80 and
        // percentages of 62.5, 100 and 50.
        val progressTotal = max(baseTotal, max(addTotal, subtractTotal))

        // The zero check avoids dividing by zero when all three totals are 0.
        val progress = if (progressTotal == 0.0) 0.0 else 100 * baseTotal / progressTotal
        val progressAdd = if (progressTotal == 0.0) 0.0 else addTotal * 100 / progressTotal
        val progressSub =
            if (progressTotal == 0.0) 0.0 else subtractTotal * 100 / progressTotal

        // Each of the three rows gets its label, its raw total, its percentage and the shared
        // maximum, in that order.
        val adapter = NordeToUNGroupProductMonthAdapter(
            labelMonthBase,
            baseTotal,
            progress,
            progressTotal,
            labelMonthAdd,
            addTotal,
            progressAdd,
            progressTotal,
            labelMonthDate,
            subtractTotal,
            progressSub,
            progressTotal
        )

        liveData.postValue(
            Resource(
                CoberturaUpdateEvent.VolumenResult(
                    volumen,
                    month,
                    adapter
                )
            )
        )
    }

    /**
     * Forwards un, volumen and month unchanged to the suspend worker on the given dispatcher.
     */
    fun launchGetVolumenByUNAndGroupProductMonth(parameters: Parameters.Volumen) {
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getVolumenByUNAndGroupProductMonth(parameters.un, parameters.volumen, parameters.month)
            }
        }
    }
}
