/*
 * Declares the blocked-article data contract: suspend calls that return raw Retrofit responses
 * from the remote service, plus local save, load, list and lookup-by-code operations and an
 * inherited refresh.
 */
package app.calretix

import com.fenmelor.pic.model.calretix.CalreTix
import com.fenmelor.pic.model.calretix.CalreTixAdapter
import com.fenmelor.pic.model.calretix.CalreTixByPDVAdapter
import app.repository2.RefreshableRepository
import retrofit2.Response

interface CalreTixRepository : RefreshableRepository {
    suspend fun fetchArticlesBlocked(): Response<CalreTixAdapter>
    suspend fun fetchArticlesBlockedByPdv(): Response<List<CalreTixByPDVAdapter>>
    suspend fun saveBlocked(blocked: CalreTix)
    suspend fun loadBlockedArticles() : List<CalreTix>
    fun getBlockedArticles() : List<CalreTix>
    fun listBlockedArticles() : List<CalreTix>
    fun findBlocked(code : String) : CalreTix?
}
