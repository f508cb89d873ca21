/*
 * Holds client lists for a detail screen and narrows them on a background coroutine by search text
 * and by the id of a selected filter view, publishing the matches as LiveData. applyFilter picks
 * the daily or monthly family by section type, chooses one list with dailyListFor or
 * clientListFor, and matches the text against several fields. A newer call cancels the previous
 * search, and the publish step runs under a lock on the view model. The four get methods forward
 * scoped requests to the two use cases, whose result streams are exposed as dailySummary and
 * monthlySummary.
 */
package com.fenmelor.pic.bees.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.binding.ObviRelDetailBinding
import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationState
import com.fenmelor.pic.domain.bees.BeesClientsDigitalizationUseCase
import com.fenmelor.pic.domain.bees.ScopedRequest
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelDaily
import com.fenmelor.pic.util.enums.BeesSectionType
import resource.Resource
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both use cases share one type, so their daily and monthly roles come only from parameter
 * position. That position decides which result backs dailySummary and which backs monthlySummary.
 */
class ObviRelDetailViewModel @Inject constructor(
    private val beesClientsDigitalizationDailyUseCase: BeesClientsDigitalizationUseCase,
    private val beesClientsDigitalizationMonthlyUseCase: BeesClientsDigitalizationUseCase
) : CoroutineViewModel() {

    companion object {
        val TAG : String = ObviRelDetailViewModel::class.java.simpleName
    }
    /**
     * The source lists for filtering. This class only reads them, so callers must assign them
     * before applyFilter can return anything.
     */
    var dailyClientsAll : List<ObviRelDaily> = arrayListOf()
    var dailyClientsPending : List<ObviRelDaily> = arrayListOf()
    var dailyClientsDone : List<ObviRelDaily> = arrayListOf()

    var clientsAll : List<ObviRel> = arrayListOf()
    var cccClientsAll : List<ObviRel> = arrayListOf()
    var clientsPending : List<ObviRel> = arrayListOf()
    var clientsDone : List<ObviRel> = arrayListOf()
    var clientsThird : List<ObviRel> = arrayListOf()
    var clientsFourth : List<ObviRel> = arrayListOf()
    var clientsFifth : List<ObviRel> = arrayListOf()

    /**
     * The latest published result, written only inside the synchronized publish step.
     */
    var dailyFiltered : List<ObviRelDaily> = arrayListOf()
    var filteredClients : List<ObviRel> = arrayListOf()
    private var clientsSixth : List<ObviRel> = arrayListOf()
    /**
     * The most recent search. It is cancelled when a new one starts, so a slower, older search is
     * less likely to overwrite a newer one.
     */
    private var filterJob : Job? = null


    val dailySummary : LiveData<BeesClientsDigitalizationState> = beesClientsDigitalizationDailyUseCase.result
    val monthlySummary : LiveData<BeesClientsDigitalizationState> = beesClientsDigitalizationMonthlyUseCase.result

    /**
     * Mutable backing fields, updated with postValue because results are produced off the main
     * thread.
     */
    private val _dailyFilterResult : MutableLiveData<Resource<List<ObviRelDaily>>> = MutableLiveData()
    private val _monthlyFilterResult : MutableLiveData<Resource<List<ObviRel>>> = MutableLiveData()
    private val _clientsFilterResult : MutableLiveData<Resource<List<ObviRel>>> = MutableLiveData()

    val dailyFilterResult : LiveData<Resource<List<ObviRelDaily>>>
        get() = _dailyFilterResult
    val monthlyFilterResult : LiveData<Resource<List<ObviRel>>>
        get() = _monthlyFilterResult
    val clientsFilterResult : LiveData<Resource<List<ObviRel>>>
        get() = _clientsFilterResult

    /**
     * Maps a filter view id to a daily list. Two pairs of ids lead to the same lists; for example,
     * dailyDoneFilter2.id gives dailyClientsDone. A null or unknown id gives an empty list, so an
     * empty result is published.
     */
    private fun dailyListFor(binding: ObviRelDetailBinding, filterId : Int?) : List<ObviRelDaily> {
        return when(filterId){
            binding.dailyAllFilter.id -> dailyClientsAll
            binding.dailyPendingFilter.id -> dailyClientsPending
            binding.dailyDoneFilter.id -> dailyClientsDone
            binding.dailyPendingFilter2.id -> dailyClientsPending
            binding.dailyDoneFilter2.id -> dailyClientsDone

            else -> emptyList()
        }
    }

    /**
     * Same mapping for the monthly lists over six filter ids; a null or unknown id again yields an
     * empty list.
     */
    private fun clientListFor(binding: ObviRelDetailBinding, filterId : Int?) : List<ObviRel>{
        return when(filterId){
            binding.clientsAllFilter.id -> clientsAll
            binding.clientsPendingFilter.id -> clientsPending
            binding.clientsDoneFilter.id -> clientsDone
            binding.clientsThirdFilter.id -> clientsThird
            binding.clientsFourthFilter.id -> clientsFourth
            binding.clientsFifthFilter.id -> clientsFifth

            else -> emptyList()
        }
    }

    fun applyFilter(beesSectionType: BeesSectionType, text : String?, binding: ObviRelDetailBinding, filterId : Int?){
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.Default + Job()).launch {
            withContext(Dispatchers.Default) {
                // Every section type other than DAILY searches the monthly lists.
                when (beesSectionType) {
                    BeesSectionType.DAILY -> {
                        val dailyList = dailyListFor(binding,filterId)
                        // A match is a case-insensitive substring of any listed field. For
                        // example, "ana" matches nameClient "DIANA", and empty text matches every
                        // item.
                        val dailyResult = dailyList.filter { it.nameClient.lowercase(Locale.ROOT).contains(text!!.lowercase(Locale.ROOT))
                                || it.fantasyName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                                || it.addressClient.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                                || it.codeClient.lowercase(
                                    Locale.ROOT).contains(text.lowercase(Locale.ROOT))}

                        // A job cancelled before reaching this check publishes nothing. The lock
                        // keeps two jobs from writing the stored result at the same time.
                        synchronized(this@ObviRelDetailViewModel) {
                            if (isActive) {
                                dailyFiltered = dailyResult
                                _dailyFilterResult.postValue(Resource(dailyFiltered))
                            }
                        }
                    }
                    else -> {
                        val monthlyList = clientListFor(binding, filterId)
                        val clientsResult = monthlyList.filter { it.nameClient.lowercase(Locale.ROOT).contains(text!!.lowercase(Locale.ROOT))
                                || it.addressClient.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                                || it.codeClient.lowercase(
                            Locale.ROOT).contains(text.lowercase(Locale.ROOT))}

                        synchronized(this@ObviRelDetailViewModel) {
                            if (isActive) {
                                filteredClients = clientsResult
                                // The same list goes to both monthly streams, so observers of
                                // either one see it.
                                _monthlyFilterResult.postValue(Resource(filteredClients))
                                _clientsFilterResult.postValue(Resource(filteredClients))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of these methods forwards a different ScopedRequest variant, built from this view
     * model's scope and the Default dispatcher. What each variant triggers is decided by the use
     * case.
     */
    fun getDailyClientList() {
        beesClientsDigitalizationDailyUseCase.execute(ScopedRequest.ScopedRequestStop(getScope(), Dispatchers.Default))
    }
    fun getDailyClients() {
        beesClientsDigitalizationDailyUseCase.execute(ScopedRequest.ScopedRequestStart(getScope(), Dispatchers.Default))
    }

    /**
     * The monthly pair drives monthlySummary in the same way the daily pair drives dailySummary.
     */
    fun getClientList() {
        beesClientsDigitalizationMonthlyUseCase.execute(ScopedRequest.ScopedRequestRetry(getScope(), Dispatchers.Default))
    }

    fun getClients() {
        beesClientsDigitalizationMonthlyUseCase.execute(ScopedRequest.ScopedRequestCancel(getScope(), Dispatchers.Default))
    }


}
