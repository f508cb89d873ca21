/*
 * Builds brand coverage statistics for one client, grouped by business unit. execute publishes a
 * loading event right away, then launches a coroutine that reads every business unit, its sorted
 * brands and each brand's coverage for the client. The coroutine posts one loaded event holding
 * the resulting map. The four lateinit fields must be assigned before execute runs.
 */
package com.fenmelor.pic.domain.zenterex.cobertura

import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientDataSource
import com.fenmelor.pic.data.brand.BrandDataSource
import com.fenmelor.pic.domain.BaseUseCase
import resource.Resource
import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter
import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import com.fenmelor.pic.model.brand.Brand
import app.repository.BusinessUnitRepository2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ZenteRexCoberturaBrandsUseCase : BaseUseCase<ZenteRexParameters, Resource<CoberturaLoadEvent>>() {
    companion object {
        private val TAG = ZenteRexCoberturaBrandsUseCase::class.java.simpleName
    }

    lateinit var businessUnitRepository: BusinessUnitRepository2
    lateinit var brandCoverageRepository: BrandDataSource
    lateinit var brandRepository: BrandCoverageVolumeClientDataSource
    lateinit var brandComparator: Comparator<Brand>

    override fun execute(parameters: ZenteRexParameters) {
        // This is set before the launch, so observers see the loading state before the background
        // result is posted.
        liveData.value = Resource(CoberturaLoadEvent.LoadingEvent)
        when (parameters) {
            is ZenteRexParameters.ClientParameters -> launchGetInfoMarcas(parameters)
        }
    }

    private suspend fun getInfoMarcasByBusinessUnit(clientId: String) {
        // The map keeps insertion order, so entries follow the order getAll returns; a repeated
        // code replaces the earlier entry but keeps its position.
        val stats = linkedMapOf<String, BusinessUnitBrandsAdapter>()
        val businessUnits = businessUnitRepository.getAll()

        businessUnits.forEach { businessUnit ->
            val brands: MutableList<PDVInfoCoberturaMarca> = mutableListOf()
            var coveredCounter = 0
            // The !! throws a NullPointerException if the repository returns a null unit.
            val brandsByBusinessUnit = brandCoverageRepository.getBrandsByBU(businessUnit!!.code).sortedWith(brandComparator)

            brandsByBusinessUnit.forEach { brand ->
                brandRepository.getByBrandAndClient(brand.idBrand, clientId)?.let { coverage ->
                    // Month-over-month volume change in percent; 100 when there was no previous volume
                    val percentage = with(coverage) {
                        // Example: previous 50.0 and current 60.0 give (60 - 50) / 50 * 100 =
                        // 20.0; previous 0.0 with current 5.0 gives 100.0; both at 0.0 give 0.0.
                        when {
                            volumenMesAnterior == 0.0 && volumenMes == 0.0 -> 0.0
                            volumenMesAnterior == 0.0 -> 100.0
                            else -> {
                                ((volumenMes - volumenMesAnterior) / volumenMesAnterior * 100)
                            }
                        }
                    }

                    brands.add(
                        PDVInfoCoberturaMarca(
                            name = brand.name,
                            hl = coverage.volumenMes,
                            perc = percentage,
                            star = brand.isStart,
                            orderStar = brand.starOrder
                        )
                    )
                    // Brands with no coverage record are skipped here, yet totalBrands still
                    // counts them, so the covered-out-of-total figure includes brands without
                    // data.
                    if (coverage.cubiertoMes) coveredCounter++
                }
            }

            stats[businessUnit.code] = BusinessUnitBrandsAdapter(
                businessUnit = businessUnit,
                brands = brands,
                coveredBrands = coveredCounter,
                totalBrands = brandsByBusinessUnit.size
            )
        }

        // The result is posted rather than assigned because this code runs inside the dispatcher's
        // context.
        liveData.postValue(Resource(CoberturaLoadEvent.LoadedEvent(stats)))
    }

    private fun launchGetInfoMarcas(parameters: ZenteRexParameters.ClientParameters) {
        parameters.coroutineScope.launch {
            // The work runs on the given dispatcher but stays tied to the caller's scope, so
            // cancelling that scope cancels the lookup.
            withContext(parameters.dispatcher) {
                getInfoMarcasByBusinessUnit(parameters.idClient)
            }
        }
    }
}
