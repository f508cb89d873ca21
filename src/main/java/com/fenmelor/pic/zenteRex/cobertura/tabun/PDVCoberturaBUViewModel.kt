/*
 * Holds a business unit's brand list for display, with sorting and a text search. setInitialBrands
 * fills two separate copies: allBrands, the source that is searched, and filteredBrands, the rows
 * shown. searchProduct filters allBrands in a coroutine and publishes the result through results,
 * which brandsLiveData also returns. The sort methods reorder a given list and return a new one
 * without touching either stored list.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.zenteRex.cobertura.BusinessUnitBrandsAdapter
import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource

class PDVCoberturaBUViewModel @Inject constructor() : CoroutineViewModel() {
    /**
     * Must be set through setBusinessUnit before it is read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BusinessUnitBrandsAdapter

    private val mutableResults = MutableLiveData<Resource<List<PDVInfoCoberturaMarca>>>()

    /**
     * Delegates to mutableResults, so observers get a read-only LiveData while this class keeps
     * the writable one.
     */
    val results: LiveData<Resource<List<PDVInfoCoberturaMarca>>> by ::mutableResults

    /**
     * Without this JVM name the property getter would compile to getAllBrands() and clash with the
     * function of that name below.
     */
    @get:JvmName("allBrandsList")
    var allBrands = mutableListOf<PDVInfoCoberturaMarca>()

    var filteredBrands = mutableListOf<PDVInfoCoberturaMarca>()

    private var searchJob: Job? = null

    fun setBusinessUnit(businessUnit: BusinessUnitBrandsAdapter) {
        adapter = businessUnit
    }

    fun brandsLiveData(): LiveData<Resource<List<PDVInfoCoberturaMarca>>> = results

    /**
     * Registers observer on data for the lifetime of owner.
     */
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<T>) = data.observe(owner, observer)

    /** The unit's brands in the order chosen; the search filters them. */
    fun getAllBrands(): MutableList<PDVInfoCoberturaMarca> = allBrands

    /** The rows shown (the search result, or every brand without search). */
    fun getDisplayedBrands(): MutableList<PDVInfoCoberturaMarca> = filteredBrands

    fun setDisplayedBrands(brands: List<PDVInfoCoberturaMarca>) {
        allBrands = brands.toMutableList()
    }

    /**
     * Two separate copies, because searchProduct clears filteredBrands in place, which would also
     * empty allBrands if both pointed at one list.
     */
    fun setInitialBrands(brands: List<PDVInfoCoberturaMarca>) {
        allBrands = brands.toMutableList()
        filteredBrands = brands.toMutableList()
    }

    fun filterBrands(text: String) = searchProduct(text)

    /** Lowest volume first (arrow up). */
    fun expandedBrands(brands: List<PDVInfoCoberturaMarca>) = sortBrandsAscending(brands)

    /** Highest volume first (arrow down, the initial order). */
    fun collapsedBrands(brands: List<PDVInfoCoberturaMarca>) = sortBrandsDescending(brands)

    // Starred brands come first in their original order; the rest are sorted by hl, then by name.
    fun sortBrandsAscending(list: List<PDVInfoCoberturaMarca>): List<PDVInfoCoberturaMarca> {

        // Example: unstarred A(3.0), B(3.0) and C(1.0) sort to C, A, B, and any starred brands
        // stay ahead of them in input order.
        val sorted = mutableListOf<PDVInfoCoberturaMarca>()
        val withStar = list.filter { it.star }
        val withoutStar = list.filter { !it.star }

        sorted.addAll(withStar)
        sorted.addAll(withoutStar.sortedWith(AscThenNameComparator(HlAscComparator())).toMutableList())

        return sorted
    }

    fun sortBrandsDescending(list: List<PDVInfoCoberturaMarca>): List<PDVInfoCoberturaMarca> {

        val sorted = mutableListOf<PDVInfoCoberturaMarca>()
        val withStar = list.filter { it.star }
        val withoutStar = list.filter { !it.star }

        sorted.addAll(withStar)
        // With the same input A(3.0), B(3.0), C(1.0) the result is A, B, C, since ties are still
        // broken by name ascending.
        sorted.addAll(withoutStar.sortedWith(DescThenNameComparator(HlDescComparator())).toMutableList())

        return sorted
    }

    /**
     * Matching is a case-insensitive substring test, so an empty toSearch keeps every brand.
     * Filtering runs on a background thread; results are set on the main thread and only the latest search is delivered.
     */
    fun searchProduct(toSearch: String) {
        // Cleared at once, so getDisplayedBrands returns an empty list until the new result lands
        // on the main thread.
        filteredBrands.clear()
        searchJob?.cancel()
        // A new scope is built on every call, so cancelling the previous searchJob is what stops
        // an earlier search from publishing.
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        searchJob = scope.launch {
            withContext(Dispatchers.Default) {

                // Example: toSearch "ab" matches the name "Cabana", because both sides are
                // lowercased.
                val list =  allBrands.filter {
                    it.name.lowercase().contains(toSearch.lowercase())
                }

                // LiveData.value may only be set on the main thread, so the result switches back
                // to it.
                withContext(Dispatchers.Main) {
                    filteredBrands = list.toMutableList()

                    mutableResults.value =
                        Resource(
                            filteredBrands
                        )
                }
            }
        }
    }

    /**
     * Breaks hl ties with String.compareTo, which is case-sensitive and ascending, so "Zeta" comes
     * before "alfa".
     */
    private class AscThenNameComparator(
        private val c: Comparator<PDVInfoCoberturaMarca>
    ) : Comparator<PDVInfoCoberturaMarca> {
        override fun compare(o1: PDVInfoCoberturaMarca, o2: PDVInfoCoberturaMarca): Int {
            val compare = c.compare(o1, o2)
            if (compare == 0) return o1.name.compareTo(o2.name)
            return compare
        }
    }

    /**
     * Same code as AscThenNameComparator: the descending order comes only from the wrapped
     * comparator, and ties still go by name ascending.
     */
    private class DescThenNameComparator(
        private val c: Comparator<PDVInfoCoberturaMarca>
    ) : Comparator<PDVInfoCoberturaMarca> {
        override fun compare(o1: PDVInfoCoberturaMarca, o2: PDVInfoCoberturaMarca): Int {
            val compare = c.compare(o1, o2)
            if (compare == 0) return o1.name.compareTo(o2.name)
            return compare
        }
    }

    /**
     * Double.compareTo gives a total order, so NaN sorts after every number and -0.0 sorts before
     * 0.0.
     */
    private class HlAscComparator() : Comparator<PDVInfoCoberturaMarca> {
        override fun compare(o1: PDVInfoCoberturaMarca, o2: PDVInfoCoberturaMarca): Int =
            o1.hl.compareTo(o2.hl)
    }

    /**
     * Swaps the operands to reverse the order, putting the highest hl first.
     */
    private class HlDescComparator() : Comparator<PDVInfoCoberturaMarca> {
        override fun compare(o1: PDVInfoCoberturaMarca, o2: PDVInfoCoberturaMarca): Int =
            o2.hl.compareTo(o1.hl)
    }

}
