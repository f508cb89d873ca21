/*
 * Implements the blocked-article repository as a thin delegate. The two fetch methods pass
 * straight through to AxPicServiceDPlus and return its Retrofit responses unchanged. Every local
 * operation is forwarded to CalreTixDaoImpl, and this class caches and transforms nothing.
 */
package app.calretix

import com.fenmelor.pic.model.calretix.CalreTix
import com.fenmelor.pic.model.calretix.CalreTixAdapter
import com.fenmelor.pic.model.calretix.CalreTixByPDVAdapter
import com.fenmelor.pic.services.AxPicServiceDPlus
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every injection site in the component shares one instance and its DAO.
 */
@Singleton
class CalreTixRepositoryImpl @Inject constructor(
    val axPicServiceDPlus : AxPicServiceDPlus,
    val calreTixDAO : CalreTixDaoImpl
) : CalreTixRepository {
    override suspend fun fetchArticlesBlocked(): Response<CalreTixAdapter> {
        return axPicServiceDPlus.getArticlesBlocked()
    }

    override suspend fun fetchArticlesBlockedByPdv(): Response<List<CalreTixByPDVAdapter>> {
        return axPicServiceDPlus.getArticlesBlockedByPDV()
    }

    override suspend fun saveBlocked(blocked: CalreTix) {
        return calreTixDAO.save(blocked)
    }

    override suspend fun loadBlockedArticles(): List<CalreTix> {
        return calreTixDAO.loadAll()
    }

    override fun getBlockedArticles(): List<CalreTix> {
        return calreTixDAO.getAll()
    }

    override fun findBlocked(code: String): CalreTix? {
        return calreTixDAO.findByCode(code)
    }

    override fun listBlockedArticles(): List<CalreTix> {
        return calreTixDAO.listAll()
    }

    /**
     * Refreshing fetches nothing from the service; it only calls the DAO's clear.
     */
    override suspend fun refreshData() {
        calreTixDAO.clear()
    }

}
