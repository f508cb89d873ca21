/*
 * Turns a client and product-group request into article labels and publishes them as Event values
 * on the inherited liveData. execute hands a GroupProductRequest to launchArticleList. That method
 * publishes NoLabels at once, then queries the repository on the request's dispatcher within its
 * scope and posts a Result.
 */
package com.fenmelor.pic.domain

import event.Event
import app.repository.VolumeSoldForArticleAndClientRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolsaBexDetailArticlesUseCase @Inject constructor(private val volumeSoldForArticleAndClientRepository: VolumeSoldForArticleAndClientRepository) :
    LiveUseCase<GroupProductState, Event<LabelState>>() {

    /**
     * A null idGroupProduct skips the query but still posts an empty Result, and null rows are
     * dropped. Code A1, description Lager and volume 2.5 give "A1 Lager - Vol: 2.5 hl."
     */
    private suspend fun getArticleList(idClient: String, idGroupProduct: Long?) {
        val listLabelForArticle = arrayListOf<String>()
        idGroupProduct?.let {
            volumeSoldForArticleAndClientRepository.getVolumeSoldForArticleAndClient(idClient, it).forEach {
                it?.let { volumeSoldForArticleAndClient ->
                    listLabelForArticle.add(
                        volumeSoldForArticleAndClient.code + " " +
                                volumeSoldForArticleAndClient.description + " - Vol: " +
                                volumeSoldForArticleAndClient.volume + " hl."
                    )
                }
            }
        }
        liveData.postValue(Event(LabelState.Result(listLabelForArticle)))
    }

    private fun launchArticleList(parameters: GroupProductState.GroupProductRequest) {
        // Set directly rather than posted, so observers see NoLabels before the Result posted from
        // the background.
        liveData.value = Event(LabelState.NoLabels)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getArticleList(parameters.idClient, parameters.idGroupProduct)
            }
        }
    }

    /**
     * Other subtypes publish nothing.
     */
    override fun execute(parameters: GroupProductState) {
        when (parameters) {
            is GroupProductState.GroupProductRequest -> launchArticleList(parameters)
        }
    }

}
