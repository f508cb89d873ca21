/*
 * Drives the article list screen with three use cases, for the article list, one article's detail
 * and image downloads. Each one runs on Dispatchers.IO in this ViewModel's scope, and its result
 * LiveData is passed on unchanged. loadArticleList joins the current client from the cache with
 * the caller's flags, and loadArticleDetail passes the article code along with a Context. The
 * screen also keeps the chosen article code and adapter position here.
 */
package com.fenmelor.pic.articlelist

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import com.fenmelor.pic.domain.ArticleDetailResult
import com.fenmelor.pic.domain.ArticleDetailUseCase
import com.fenmelor.pic.domain.ArticleListSimpleUseCase
import com.fenmelor.pic.domain.ArticlesResult
import com.fenmelor.pic.domain.ArticuloTask
import com.fenmelor.pic.domain.ClienteScreenParams
import com.fenmelor.pic.domain.DownloadImagesUseCase
import com.fenmelor.pic.domain.DownloadUiState
import com.fenmelor.pic.domain.ScopedWork
import resource.Resource
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class ArticleListViewModel @Inject constructor(
  private val downloadImagesUseCase: DownloadImagesUseCase,
  private val cacheCtrl: LazyDataCache,
  private val articleListUseCase: ArticleListSimpleUseCase,
  private val articleDetailUseCase: ArticleDetailUseCase,
) : CoroutineViewModel() {

  private val articleListLiveData =
    articleListUseCase.result
  private val imagesLiveData =
    downloadImagesUseCase.result
  private val articleDetailLiveData =
    articleDetailUseCase.result
  /**
   * getCodigoArticuloDetail throws UninitializedPropertyAccessException if it is called before
   * setCodigoArticuloDetail.
   */
  private lateinit var codigoArticuloDetail: String
  /**
   * Stays at -1 until setSelectedIndex stores an adapter position.
   */
  private var selectedIndex: Int = -1


  fun getArticleDetailLiveData(): LiveData<Resource<ArticleDetailResult>> = articleDetailLiveData

  fun getArticleListLiveData(): LiveData<Resource<ArticlesResult>> = articleListLiveData

  fun getClient() = cacheCtrl.getClienteActual()

  fun getCodigoArticuloDetail(): String {
    return codigoArticuloDetail
  }

  fun getImagesLiveData(): LiveData<Resource<DownloadUiState>> = imagesLiveData

  fun getDownloadImagesUseCase() = downloadImagesUseCase

  fun loadArticleDetail(codigoArticulo: String, context: Context) {
    articleDetailUseCase.execute(
      ArticuloTask.ArticuloTaskParams(
        this@ArticleListViewModel.scope,
        Dispatchers.IO,
        codigoArticulo,
        context
      )
    )
  }

  fun loadArticleList(
    isCheckIn: Boolean,
    isEnlaceCobranza: Boolean,
    isPrimerIngreso: Boolean,
    codigoCliente: String?,
    timestamp: Long,
    isSoloLectura: Boolean,
    extras: Bundle?,
    isCapturado: Boolean
  ) {
    // The client is read from the cache on every call, so each load uses whichever client is
    // current at that moment.
    articleListUseCase.execute(
      ClienteScreenParams.Params(
        scope, Dispatchers.IO, getClient(),
        isCheckIn, isEnlaceCobranza, isPrimerIngreso, codigoCliente,
        timestamp, isSoloLectura, extras, isCapturado
      )
    )
  }

  fun downloadImages() {
    downloadImagesUseCase.execute(ScopedWork.ScopedWorkArgs(scope, Dispatchers.IO))
  }

  /**
   * Runs the base class's onCleared whenever the screen asks for it, outside the usual clearing of
   * the ViewModel by its owner.
   */
  fun releaseResources()=super.onCleared()

  fun setCodigoArticuloDetail(codigoArticuloDetail: String) {
    this.codigoArticuloDetail = codigoArticuloDetail
  }

  fun setSelectedIndex(adapterPosition: Int) {
    this.selectedIndex = adapterPosition
  }
}
