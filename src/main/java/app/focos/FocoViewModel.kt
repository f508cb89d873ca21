/*
 * Exposes two loading operations to the UI. fetchAvance and loadResumen pass their use case the
 * view model's coroutine scope with the IO dispatcher, and results come back through LiveData read
 * from those use cases' result fields. The detail maps, stringRows, foco and loading are mutable
 * holders that this class's own methods never touch.
 */
package app.focos

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import resource.Resource
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.domain.focos.FocoCoverageResult
import com.fenmelor.pic.domain.focos.FocoDetailConfig
import com.fenmelor.pic.domain.focos.FocoDispatchConfig
import com.fenmelor.pic.domain.focos.FocosCoverageResult
import com.fenmelor.pic.domain.focos.GetAvanceFocosUseCase
import com.fenmelor.pic.domain.focos.GetResumenFocosUseCase
import com.fenmelor.pic.model.focos.Foco
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class FocoViewModel @Inject constructor (private val getAvanceFocosUseCase: GetAvanceFocosUseCase,
                                 private val getResumenFocosUseCase: GetResumenFocosUseCase) : CoroutineViewModel(){
    var detailItemsFirst = HashMap<Long, List<CoberturaDetailItemAdapter>>()
    var detailItemsSecond = HashMap<Long, List<CoberturaDetailItemAdapter>>()
    var detailItemsThird = HashMap<Long, List<CoberturaDetailItemAdapter>>()
    var detailItemsFourth = HashMap<Long, List<CoberturaDetailItemAdapter>>()
    var stringRows = HashMap<Long, List<List<String>>>()
    var foco: Foco? = null

    val loading = ObservableField(false)
    /**
     * Read once at construction, so later execute calls do not reassign this property.
     */
    val avanceLiveData: LiveData<FocosCoverageResult> = getAvanceFocosUseCase.result
    val resumenLiveData: LiveData<Resource<FocoCoverageResult>> = getResumenFocosUseCase.result


    fun fetchAvance() {

        getAvanceFocosUseCase.execute(
            FocoDispatchConfig.FocoDispatchScope(getScope(), Dispatchers.IO)
        )

    }
    fun loadResumen(foco: Foco) {
        // The Foco travels only inside the request; this call does not update the foco field.
        getResumenFocosUseCase.execute(
            FocoDetailConfig.FocoDetailRequest(getScope(), Dispatchers.IO, foco)
        )

    }
}
