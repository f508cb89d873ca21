package com.fenmelor.pic.update

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.bancos.BancoDao
import app.bancos.CobranzasDao
import app.bancos.FacturaDao
import app.bancos.ValorDao
import resource.Resource
import app.data.LazyDataCache
import app.data.SyncService
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import otherdata.CommercialSummarySource
import app.data2.SharedPreferencesHelper
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.LoginRepository
import app.repository2.NotVendorUpdateFetcher
import app.repository2.SettingRepository
import app.result.UpdateResult
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.article.ArticleUpdate
import com.fenmelor.pic.update.calretix.CalreTixDownloader
import com.fenmelor.pic.update.clientroute.RouteDownloader
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner
import com.fenmelor.pic.update.productivity.ProductivityDownloader
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.StringUtils
import galtaren.repository.GaltaRenRepositoryImpl
import javax.inject.Inject

/**
 * Holds the injected downloaders, services and repositories that the update steps use, together
 * with the progress and result state those steps report.
 */
class UpdateViewModel @Inject constructor(
        private val coverageUpdater: CoverageDownloadTask,
        private val coverageByBrandUpdater: CoverageByBrandDownloader,
        private val volumeByBusinessUnitUpdater: RemoteLoader,
        private val productivityUpdater: ProductivityDownloader,
        private val clientRouteUpdater: RouteDownloader,
        private val otherDataUpdater: CommercialSummarySource,
        private val calreTixUpdater: CalreTixDownloader,
        private val incentivosUpdater: IncentivosDownloader,
        private val rewardsUpdater: RewardsDownloader,
        private val articleUpdater: ArticleUpdate,
        private val answerUpdater: AnswerFetcher,
        private val notVendorUpdater: NotVendorUpdateRunner,
        private val axPicService: AxPicService,
        private val axPicServiceDPlus: AxPicServiceDPlus,
        private val cacheCtrl: LazyDataCache,
        private val actualizacionDatosController: SyncService,
        private val sharedPreferencesHelper: SharedPreferencesHelper,
        private val ruleEngineSource: QuariNiaLocalRepository,
        private val answerRepository: AnswerRepository2,
        private val credencialesRepository: LoginRepository,
        private val otherDataRepository: AppPreferencesRepository,
        private val settingRepository: SettingRepository,
        private val groupProductRepository: GroupProductRepository2,
        private val groupProductVolumenRepository: GroupProductVolumenRepository2,
        private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
        private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
        private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
        private val groupProductSourceRepository: GroupProductSourceRepository,
        private val groupProductArticleRepository: GroupProductArticuloRepository,
        private val facturaRepository: FacturaDao,
        private val bancoRepository: BancoDao,
        private val ctaCteRepository: CobranzasDao,
        private val valorRepository: ValorDao,
        private val downloadOrders360Repository: NotVendorUpdateFetcher,
        private val galtaRenRepository: GaltaRenRepositoryImpl
) : CoroutineViewModel() {

    private var isUpdating: Boolean = false
    private var isUpdateNightly: Boolean = false
    private var errorDescription: String? = null
    // Unlike the other flags, this one and hasPendingUpdate start as true.
    private var isFirstRun: Boolean = true
    private var currentProgress: Int = 0
    private var updatedCount: Int = 0
    private var lastStatus: Int = 0

    // Each download step keeps its own result. Each result starts as a fresh UpdateResult() rather
    // than null.
    private var coverageResult = UpdateResult()
    private var coverageByBrandResult = UpdateResult()
    private var answerResult = UpdateResult()
    private var volumeResult = UpdateResult()
    private var incentivosResult = UpdateResult()
    private var calreTixResult = UpdateResult()
    private var rewardsResult = UpdateResult()
    private var downloadValoresResult = UpdateResult()

    private var forceSync: Boolean = false
    private var done: Boolean = false
    private var stepCount: Int = 0
    private var statusText: String = ""
    private var detailText: String = ""
    private var userId: String? = null
    private var password: String? = null
    // Every progress callback reuses this one AvanceState and changes it in place. Any field a
    // callback does not set keeps the value the previous callback left.
    private var lastProgress: UpdateFragment.AvanceState = UpdateFragment.AvanceState()
    private var lastSyncTime: Long = 0

    // Observers attach to the LiveData instance they subscribed to, so putting a new instance in
    // this var would not reach them.
    var resultLiveData = MutableLiveData<Resource<UpdateEvent>>()
    var eventLiveData = MutableLiveData<UpdateUiState>()

    private var hasPendingUpdate: Boolean = true
    private var errorLogin: String = ""
    private var errorUpdateProcess: String = ""

    fun onObjectivesProgress(progress: Long, total: Long) {
        // The message shows the formatted total, not the progress. For example, progress 120 of
        // 4500 puts 4500 in the text and 120 in avance.
        lastProgress.message = "Recibiendo datos Objetivos (" + StringUtils.formatNumber(total) + ")"
        // toInt keeps only the low 32 bits of the Long, so a count above Int.MAX_VALUE turns into
        // a negative or wrong avance.
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onClientsProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Clientes (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onArticlesProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Articulos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onStockProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Stock (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onCombosProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Combos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onSurveysProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Relevamientos (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onMissingProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos Faltantes (" + StringUtils.formatNumber(total) + ")"
        // Only this callback sets total. Every other callback leaves lastProgress.total as it was,
        // so after this one reports a total of 500, a later stock report still carries 500.
        lastProgress.total = total.toInt()
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    fun onPerfectStoreProgress(progress: Long, total: Long) {
        lastProgress.message = "Recibiendo datos PerfectStore (" + StringUtils.formatNumber(total) + ")"
        lastProgress.avance = progress.toInt()
        postProgress(lastProgress)
    }

    // Whether the other data has already been loaded, as kept by the repository.
    private fun isOtherDataLoaded(): Boolean {
        return otherDataRepository.isAutoSync
    }

    companion object {

        /**
         * Tag taken from the class's simple name, so renaming the class changes it.
         */
        val TAG: String = UpdateViewModel::class.java.simpleName
    }
}
