/*
 * Connects the orders dialog to DetailsOrdersByClientUseCase. Loading and deleting both call its
 * execute with a request that holds this model's scope, the IO dispatcher and a client code. Every
 * outcome arrives on the use case's single result LiveData, which is exposed unchanged.
 */
package com.fenmelor.pic.detailsSendResumeByClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineViewModel
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import com.fenmelor.pic.domain.ScopedRequest
import com.fenmelor.pic.domain.DetailsOrdersByClientUseCase
import com.fenmelor.pic.domain.OrdersUseCaseResult
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailsSendResumeViewModel @Inject constructor(
    val detailsOrdersByClientUseCase: DetailsOrdersByClientUseCase,
    val settingRepository: SettingRepository,
    val credencialesRepository: LoginRepository,
    val otherDataRepository: AppPreferencesRepository,
) : CoroutineViewModel() {
    /**
     * This is the use case's own LiveData instance, so load and delete results share one stream.
     */
    val result: LiveData<Resource<OrdersUseCaseResult>> = detailsOrdersByClientUseCase.result


    /**
     * Runs inside viewModelScope; the request also carries whether commercial actions are enabled,
     * as returned by hasOtherData.
     */
    fun deleteOrdersForMissingClient(clienteCodigo: String) {
        viewModelScope.launch {
            detailsOrdersByClientUseCase.execute(ScopedRequest.ScopedRequestWithFlag(
                getScope(),
                Dispatchers.IO,
                clienteCodigo,
                hasOtherData()
            ))
        }

    }

    /**
     * A null client code is passed through as it is.
     */
    fun loadOrders(clientCode: String?) {
        detailsOrdersByClientUseCase.execute(
            ScopedRequest.ScopedRequestWithLabel(
                getScope(), Dispatchers.IO, clientCode
            )
        )
    }


    fun hasOtherData(): Boolean {
        return otherDataRepository.areCommercialActionsEnabled()
    }
}
