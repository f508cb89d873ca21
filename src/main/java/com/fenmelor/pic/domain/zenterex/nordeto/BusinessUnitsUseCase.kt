/*
 * Loads every business unit, attaches the group product volumes and group products behind its
 * codes, and publishes the outcome through the inherited liveData. execute first sets an empty
 * state. For ScopeDispatcher params it then starts a coroutine in the caller's scope that switches
 * to the caller's dispatcher and runs getBusinessUnits. That step turns the repository rows into
 * adapters via getList and posts a single result state.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.BusinessUnitRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductVolumenRepository2
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import com.fenmelor.pic.model.cmqaxum2.adapter.BusinessUnitAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessUnitsUseCase @Inject constructor(
  private val businessUnitRepository: BusinessUnitRepository2,
  private val groupProductRepository: GroupProductRepository2,
  private val groupProductVolumenRepository: GroupProductVolumenRepository2
) : LiveUseCase<ScopeDispatchParams, BusinessUnitsState>() {

  override fun execute(parameters: ScopeDispatchParams) {
    // The empty state is set before the load is launched, so observers see it ahead of the later
    // posted result.
    liveData.value = BusinessUnitsState.BusinessUnitsEmpty
    when (parameters) {
      is ScopeDispatchParams.ScopeDispatcher -> launchBusinessUnits(parameters)
    }
  }

  fun launchBusinessUnits(params: ScopeDispatchParams.ScopeDispatcher) {
    params.coroutineScope.launch {
      withContext(params.dispatcher) {
        getBusinessUnits()
      }
    }
  }

  suspend fun getBusinessUnits() {
    // Null entries from getAll stay null through the safe-call copy and are skipped later in
    // getList.
    val result: List<BusinessUnitAdapter> =
      getList(businessUnitRepository.getAll().map { it?.copy() })
    liveData.postValue(BusinessUnitsState.BusinessUnitsResult(result))
  }

  private suspend fun getList(businessUnits: List<BusinessUnit?>): MutableList<BusinessUnitAdapter> {
    val businessUnitAdapters: MutableList<BusinessUnitAdapter> = mutableListOf()

    businessUnits.forEach { businessUnit ->
      if (businessUnit != null) {

        val groupProductVolumenAdapter: MutableList<GroupProductVolumenAdapter> =
          mutableListOf()
        // Each code is resolved in two steps: its volume first, then the group product named by
        // the volume's idGroupProduct. A code missing either is dropped silently, so codes [A, B]
        // with no volume for B yield one entry.
        businessUnit.groupProducts.forEach { codGroupProd ->
          val groupProductVolumen: GroupProductVolumen? =
            groupProductVolumenRepository.getVolumen(cod_linea = codGroupProd)
          if (groupProductVolumen != null) {
            val groupProductObj: GroupProduct? =
              groupProductRepository.getById(id = groupProductVolumen.idGroupProduct)
            if (groupProductObj != null) {
              groupProductVolumenAdapter.add(
                GroupProductVolumenAdapter(
                  groupProductObj,
                  groupProductVolumen
                )
              )
            }
          }
        }

        // One adapter is added per non-null unit, even when none of its codes resolved and its
        // list is empty.
        businessUnitAdapters.add(
          BusinessUnitAdapter(
            businessUnit.code.toLong(),
            businessUnit.description,
            groupProductVolumenAdapter
          )
        )
      }
    }
    return businessUnitAdapters
  }

  companion object {
    val TAG: String = BusinessUnitsUseCase::class.java.simpleName
  }

}
