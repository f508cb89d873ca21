/*
 * Builds the data for the receipt payment screen and publishes each outcome as an Event on the
 * inherited liveData. dispatch picks one of two paths from the CompanyScopeState subtype.
 * CompanySelected clears the screen, then, on the caller's dispatcher, groups all valores by
 * codigo and entidad and turns those the company may use into labelled payment options alongside
 * the banks. ValueReady loads a saved receipt and rebuilds each of its stored valores as a
 * PaymentEntry with a type-specific adapter. Each path runs in the coroutine scope supplied with
 * the parameters, so cancelling that scope stops the load.
 */
package com.fenmelor.pic.domain

import app.bancos.BancoDao
import app.bancos.ReciboDao
import app.bancos.ValorDao
import app.cobranzas.ui.PaymentEntry
import reporte.ReciboValorReporte
import event.Event
import com.fenmelor.pic.domain.CompanyScopeState.CompanySelected
import com.fenmelor.pic.domain.CompanyScopeState.ValueReady
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import com.fenmelor.pic.model.cobranzas.Valor
import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument
import com.fenmelor.pic.util.ReciboUtils
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads banks, receipts and valores through the three DAOs and returns results only by posting to
 * liveData, never as return values.
 */
class CobranzasPagoComprobanteUseCase @Inject constructor(
    private val bancoRepository        : BancoDao,
    private val reciboRepository       : ReciboDao,
    private val valorRepository        : ValorDao,
) : BaseUseCase<CompanyScopeState, Event<CobranzasResult>>() {

    /**
     * Each branch starts its own coroutine and returns at once; results arrive later through
     * liveData.
     */
    override fun dispatch(parameters: CompanyScopeState) {
        when(parameters){
            is CompanySelected -> fetchBancosYValores(parameters)
            is ValueReady -> fetchReciboToEdit(parameters)
        }
    }

    /**
     * Compares ignoring case, so "ABC" matches "abc"; an empty list gives false.
     */
    fun containsIgnoreCase(list: List<String>, element: String): Boolean {
        return list.any { it.equals(element, ignoreCase = true) }
    }

    /**
     * Must run on a background dispatcher because it calls the DAOs directly; fetchBancosYValores
     * does this. It finishes by posting one BancosYValoresResult and has no other return value.
     */
    suspend fun getBancosYValores(empresa: String) {
        val bancos = bancoRepository.getAll()
        val valores = valorRepository.getAll()

        // Every enum codigo is tested against every grouped key, so a key can match at most one
        // type only if the enum codigos are distinct.
        val listTipoPago = CobranzaTipoPagoEnum.values().map { it.codigo }
        val listValorArgument = mutableListOf<CobranzaValorDescripcionEntidadArgument>()
        // Maps the shown label to the valor codigo. A repeated label overwrites the earlier entry,
        // so deposits or transfers under several entidades share one key here while
        // listValorArgument keeps one entry each.
        val listValorArgumentResult = HashMap<String, String>()

        val groupedEmpresas = groupEmpresasByCodigo(valores)

        // Holds each bank's entidad in DAO order, nulls included, one slot per bank.
        val listBancoEntidadResult = mutableListOf<Int?>()
        for (banco in bancos) {
            listBancoEntidadResult.add(banco.entidad)
        }
        for ((codigoYEntidad, empresas) in groupedEmpresas) {
            val entidad : Int?
            val parts = codigoYEntidad.split("+")
            val codigo = if(parts.size > 1) {
                entidad = parts[1].toInt()
                parts[0]
            }else{
                entidad = null
                codigoYEntidad
            }
            //Agrega a la lista general pero aun no lo muestra hasta que se fije si la empresa corresponde
            var tipoPagoAsociadoAValor = false
            for (tipoPagoCode in listTipoPago) {
                // A standard type is offered when its codigo matches and the company is listed for
                // it, or when it is cash whose only listed empresa is empty, which makes cash
                // available to every company.
                if ((codigo.equals(tipoPagoCode, ignoreCase = true) && containsIgnoreCase(empresas, empresa)) ||
                    isEfectivoWithoutEmpresa(codigo, tipoPagoCode, empresas)) {
                    // Each type adds one selectable label with its entidad and records label to
                    // codigo; only deposit and transfer put the bank name in the label.
                    when {
                        tipoPagoCode == CobranzaTipoPagoEnum.EFECTIVO.codigo -> {
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(CobranzaTipoPagoEnum.EFECTIVO.value, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.EFECTIVO.value] = codigo
                        }
                        tipoPagoCode == CobranzaTipoPagoEnum.CHEQUE.codigo -> {
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(CobranzaTipoPagoEnum.CHEQUE.value, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.CHEQUE.value] = codigo
                        }
                        tipoPagoCode == CobranzaTipoPagoEnum.RETENCIONES.codigo -> {
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(CobranzaTipoPagoEnum.RETENCIONES.value, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.RETENCIONES.value] = codigo
                        }
                        tipoPagoCode == CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo -> {
                            // With an entidad the label becomes the type value plus " - " and the
                            // bank name; if no bank has that entidad, the template inserts the
                            // text "null".
                            val codigoCompleto = if(entidad != null) {
                                val banco = bancoRepository.getByEntidad(entidad)
                                CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value + " - ${banco?.nombre}"
                            }else{
                                CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value
                            }
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(codigoCompleto, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value] = codigo
                        }
                        tipoPagoCode == CobranzaTipoPagoEnum.OTROS.codigo -> {
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(CobranzaTipoPagoEnum.OTROS.value, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.OTROS.value] = codigo
                        }
                        tipoPagoCode == CobranzaTipoPagoEnum.TRANSFERENCIA.codigo -> {
                            val codigoCompleto = if(entidad != null) {
                                val banco = bancoRepository.getByEntidad(entidad)
                                CobranzaTipoPagoEnum.TRANSFERENCIA.value + " - ${banco?.nombre}"
                            }else{
                                CobranzaTipoPagoEnum.TRANSFERENCIA.value
                            }
                            listValorArgument.add(CobranzaValorDescripcionEntidadArgument(codigoCompleto, entidad))
                            listValorArgumentResult[CobranzaTipoPagoEnum.TRANSFERENCIA.value] = codigo
                        }
                    }
                    // Set only on a real match, so a standard codigo listed for other companies
                    // stays false and then also fails the company check below, adding nothing.
                    tipoPagoAsociadoAValor = true
                }
            }
            // Si no es ninguno es un codigo particular
            if (tipoPagoAsociadoAValor.not()) {
                // Codigos outside the enum are company-specific: shown only to a listed company,
                // labelled with their stored descripcion, and dropped when that descripcion is
                // missing or empty.
                if (containsIgnoreCase(empresas, empresa)) {
                    val descripcion = valorRepository.getByCode(codigo)?.descripcion ?: ""
                    if (descripcion.isNotEmpty()){
                        listValorArgument.add(CobranzaValorDescripcionEntidadArgument(descripcion, entidad))
                        listValorArgumentResult[descripcion] = codigo
                    }
                }
            }
        }

        liveData.postValue(Event(CobranzasResult.BancosYValoresResult(bancos, listValorArgument, listValorArgumentResult, listBancoEntidadResult)))
    }

    /**
     * Cleared is posted on the calling thread before the coroutine starts, so observers reset
     * before the new lists arrive.
     */
    fun fetchBancosYValores(parameters: CompanySelected) {
        liveData.postValue(Event(CobranzasResult.Cleared))
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getBancosYValores(parameters.empresa)
            }
        }
    }

    /**
     * Keys are codigo alone or codigo+entidad, so one codigo with different entidades forms
     * separate groups. LinkedHashMap keeps first-seen order, which sets the order of options on
     * screen. Example: (A, no entidad, E1), (A, 7, E1), (A, 7, e1), (A, 7, E2) gives {"A": [E1],
     * "A+7": [E1, E2]}, with e1 skipped as a case-insensitive duplicate.
     */
    fun groupEmpresasByCodigo(
        valores: List<Valor>
    ): LinkedHashMap<String, MutableList<String>> {
        //NOTA: Los valores se hacen por entidad (llega con una entidad o sin entidad)
        val grouped = LinkedHashMap<String, MutableList<String>>()

        for (valor in valores) {
            val keyCodigoYEntidad = if(valor.entidad != null){
                valor.codigo + "+${valor.entidad}"
            }else{
                valor.codigo
            }
            if (!grouped.containsKey(keyCodigoYEntidad)) {
                grouped[keyCodigoYEntidad] = mutableListOf(valor.empresa)
            } else {
                val lista = grouped[keyCodigoYEntidad]
                if (lista != null) {
                    if (containsIgnoreCase(lista, valor.empresa).not()) {
                        lista.add(valor.empresa)
                        grouped[keyCodigoYEntidad] = lista
                    }
                }
            }
        }
        return grouped
    }

    /**
     * An unknown id posts Initial, but a receipt whose valores are null returns without posting
     * anything, leaving the screen as it was.
     */
    suspend fun getReciboToEdit(value: Long) {
        val recibo = reciboRepository.getById(value)
        if (recibo == null) {
            liveData.postValue(Event(CobranzasResult.Initial))
            return
        }

        if (recibo.valores == null) return
        val bancos = bancoRepository.getAll()
        // The total comes from the receipt itself, not from the entries rebuilt below.
        val reciboTotal = ReciboUtils.totalValores(recibo)
        val gson = Gson()
        // Serialising valoresToReport and parsing it back converts whatever it holds into
        // ReciboValorReporte objects by matching JSON field names.
        val json = gson.toJson(recibo.valoresToReport)
        val valoresList = gson.fromJson(json, Array<ReciboValorReporte>::class.java).toList()

        val listaResult = mutableListOf<PaymentEntry>()

        for (valorReporte in valoresList) {
            var paymentEntry : PaymentEntry

            // Each known codigo reads its own payload; when that payload is null the valor is
            // skipped via continue and not rebuilt. Standard types pass empty strings as the last
            // two PaymentEntry arguments, while OTROS passes its own codigo and value.
            when(valorReporte.codigo){
                CobranzaTipoPagoEnum.CHEQUE.codigo -> {
                    val cheque = valorReporte.cheque ?: continue // Si es nulo, salta a la siguiente iteración del bucle

                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.CHEQUE, CobranzasCargaChequeAdapter(
                            nombreBanco = cheque.nombreBanco,
                            fechaCobro = cheque.fechaCobro,
                            fechaVencimiento = cheque.fechaVencimiento,
                            numeroCheque = cheque.cheque,
                            monto = cheque.monto,
                            origenChequeId = cheque.origenChequeId,
                            entidad = cheque.entidad
                        ),"",""
                    )
                    listaResult.add(paymentEntry)
                }
                CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.codigo -> {
                    val deposito = valorReporte.depositoBancario ?: continue // Si es nulo, salta a la siguiente iteración del bucle
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.DEPOSITO_BANCARIO, CobranzasCargaDepositoBancarioAdapter(
                            banco = deposito.nombreBanco,
                            numeroDeposito = deposito.depositoNumero,
                            monto = deposito.monto,
                            entidad = deposito.entidad,
                            referenciaEntidad = deposito.referenciaEntidad
                        ),"",""
                    )
                    listaResult.add(paymentEntry)
                }
                CobranzaTipoPagoEnum.EFECTIVO.codigo -> {
                    val efectivo = valorReporte.efectivo ?: continue // Si es nulo, salta a la siguiente iteración del bucle
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.EFECTIVO, CobranzasCargaEfectivoAdapter(
                            monto = efectivo.monto
                        ),"",""
                    )
                    listaResult.add(paymentEntry)
                }
                CobranzaTipoPagoEnum.RETENCIONES.codigo -> {
                    val retenciones = valorReporte.retenciones ?: continue // Si es nulo, salta a la siguiente iteración del bucle
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.RETENCIONES, CobranzasCargaRetencionesAdapter(
                            retencionIIBB = retenciones.iibb,
                            retencionIIBBBanco = retenciones.bancoIIBB,
                            retencionIIBBEntidad = retenciones.entidadBancariaIIBB,
                            retencionIVA = retenciones.iva,
                            retencionIVABanco = retenciones.bancoIVA,
                            retencionIVAEntidad = retenciones.entidadBancariaIVA,
                            retencionGAN = retenciones.ganancias,
                            retencionGANBanco = retenciones.bancoGanancias,
                            retencionGANEntidad = retenciones.entidadBancariaGAN,
                            retencionSUSS = retenciones.suss,
                            retencionSUSSBanco = retenciones.bancoSUSS,
                            retencionSUSSEntidad = retenciones.entidadBancariaSUSS
                        ),"",""
                    )
                    listaResult.add(paymentEntry)
                }
                CobranzaTipoPagoEnum.TRANSFERENCIA.codigo -> {
                    val transferencia = valorReporte.transferencia ?: continue // Si es nulo, salta a la siguiente iteración del bucle
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.TRANSFERENCIA, CobranzasCargaTransferenciaAdapter(
                            banco = transferencia.nombreBanco,
                            numeroOperacion = transferencia.operacionNumero,
                            monto = transferencia.monto,
                            observacion = transferencia.observacion,
                            entidad = transferencia.entidad,
                            referenciaEntidad = transferencia.referenciaEntidad
                        ),"",""
                    )
                    listaResult.add(paymentEntry)
                }
                CobranzaTipoPagoEnum.OTROS.codigo -> {
                    // Unlike the other branches, this one fixes the identification to the generic
                    // OTROS codigo and value rather than a custom code.
                    val otros = valorReporte.otros ?: continue
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.OTROS,
                        CobranzasCargaOtrosAdapter(
                            monto = otros.monto,
                            observacion = otros.observacion,
                            tipoIdentificacion = CobranzaTipoPagoEnum.OTROS.codigo,
                            tipoIdentificacionDesc = CobranzaTipoPagoEnum.OTROS.value
                        ),CobranzaTipoPagoEnum.OTROS.codigo, CobranzaTipoPagoEnum.OTROS.value
                    )
                    listaResult.add(paymentEntry)
                }
                else -> {// Para casos inesperados
                    val otros = valorReporte.otros ?: continue // Si es nulo, salta a la siguiente iteración del bucle
                    val valor = valorRepository.getByCode(valorReporte.codigo)
                    val desc = valor?.descripcion ?: ""
                    paymentEntry = PaymentEntry(
                        CobranzaTipoPagoEnum.OTROS,
                        CobranzasCargaOtrosAdapter(
                            monto = otros.monto,
                            observacion = otros.observacion,
                            tipoIdentificacion = valorReporte.codigo,
                            tipoIdentificacionDesc = desc
                        ),valorReporte.codigo, desc
                    )
                    listaResult.add(paymentEntry)
                }
            }
        }

        // Sends the receipt, its total, all banks and the rebuilt entries together so the edit
        // screen can fill in at once.
        liveData.postValue(Event(CobranzasResult.GetReciboToEditSuccess(recibo, reciboTotal, bancos, listaResult)))
    }

    /**
     * Unlike fetchBancosYValores, it posts no Cleared first, so earlier results stay visible until
     * this one is posted.
     */
    fun fetchReciboToEdit(parameters: ValueReady) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getReciboToEdit(parameters.value)
            }
        }
    }

    /**
     * True only when key matches tipoPagoCode and both are the cash codigo, ignoring case, and the
     * group lists exactly one empresa that is empty; for example [""] gives true, while ["", "E1"]
     * or ["E1"] give false.
     */
    fun isEfectivoWithoutEmpresa(key: String, tipoPagoCode: String, empresas: List<String>): Boolean {
        return key.equals(tipoPagoCode, ignoreCase = true) &&
                key.equals(CobranzaTipoPagoEnum.EFECTIVO.codigo, ignoreCase = true) &&
                empresas.size == 1 &&
                empresas[0].isEmpty()
    }
}
