/*
 * Holds the coverage screen's state for one client. That state is the product and brand coverage
 * items and an insertion-ordered map of business units to brand adapters. Loading is started
 * through three use cases, each run in this view model's scope on Dispatchers.IO. Results are
 * observed through the use cases' LiveData. client must be set before loadBrands runs.
 */
package app.zenterex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import resource.Resource
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaLoadEvent
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaUpdateEvent
import com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaBrandsUseCase
import com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexCoberturaProductsUseCase
import com.fenmelor.pic.domain.zenterex.cobertura.ZenteRexParameters
import com.fenmelor.pic.domain.zenterex.cobertura.Parameters
import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class ZenteRexCoberturaViewModel @Inject constructor(
    private val productsUseCase: ZenteRexCoberturaProductsUseCase,
    private val productDetailsUseCase: ZenteRexCoberturaProductsUseCase,
    private val brandsUseCase: ZenteRexCoberturaBrandsUseCase
) : CoroutineViewModel() {

    lateinit var client: Cliente

    var productCoverages : MutableList<CoberturaUpdateEvent.FocoItem> = mutableListOf()

    var brandCoverages : MutableList<CoberturaUpdateEvent.IpItem> = mutableListOf()

    /**
     * The JVM names are renamed so the property's accessors do not clash with the explicit
     * getBusinessUnitBrands and setBusinessUnitBrands below.
     */
    @get:JvmName("businessUnitBrandsMap")
    @set:JvmName("assignBusinessUnitBrands")
    var businessUnitBrands: LinkedHashMap<String, BusinessUnitBrandsAdapter> = linkedMapOf()

    fun getBusinessUnitBrands(): LinkedHashMap<String, BusinessUnitBrandsAdapter> = businessUnitBrands

    /** Restores the units saved with the screen; null keeps the current ones. */
    fun setBusinessUnitBrands(brands: LinkedHashMap<String, BusinessUnitBrandsAdapter>?) {
        if (brands != null) businessUnitBrands = brands
    }

    val brandsState: LiveData<Resource<CoberturaLoadEvent>>
        get() = brandsUseCase.liveData

    val productDetailsState: LiveData<Resource<CoberturaUpdateEvent>>
        get() = productDetailsUseCase.liveData

    val productsState: LiveData<Resource<CoberturaUpdateEvent>>
        get() = productsUseCase.liveData

    /**
     * The index follows insertion order. With two units, 1 returns the second one added and 2
     * returns an empty BusinessUnit. A negative index makes elementAt throw.
     */
    fun getBusinessUnitAt(index: Int): BusinessUnit =
            if (businessUnitBrands.size > index) businessUnitBrands.entries.elementAt(index).value.businessUnit
            else BusinessUnit()


    fun loadBrands() {
        // The map is emptied before the brand load starts, so units from an earlier load do not
        // remain alongside the new results.
        businessUnitBrands = linkedMapOf()
        brandsUseCase.execute(ZenteRexParameters.ClientParameters(getScope(), Dispatchers.IO, client.codigo))
    }

    fun getBusinessUnitName(index: Int): String {
        if (index < businessUnitBrands.size) {
            return businessUnitBrands.entries.elementAt(index).value.businessUnit.description
        }
        // Returned for any index at or past the map's size.
        return "NO NAME"
    }

    fun loadProducts(clientCod: String){
        // Focos parameters go to productDetailsUseCase, so these results arrive on
        // productDetailsState.
        productDetailsUseCase.dispatch(Parameters.Focos(getScope(), Dispatchers.IO, clientCod))
    }

    fun loadProductDetails(clientCod: String){
        // Ips parameters go to productsUseCase, so these results arrive on productsState.
        productsUseCase.dispatch(Parameters.Ips(getScope(), Dispatchers.IO, clientCod))
    }
}
