package com.fenmelor.pic.update

import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.bancos.BancoDao
import app.bancos.FacturaDao
import app.bancos.ValorDao
import app.data.LazyDataCache
import app.data.SyncService
import app.repository.GroupProductArticuloRepository
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository2.AppPreferencesRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.SettingRepository
import app.result.UpdateResult
import resource.Resource
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.model.cobranzas.Valor
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader
import com.fenmelor.pic.update.incentivos.IncentivosDownloader
import com.fenmelor.pic.update.notVendor.NotVendorUpdateRunner
import com.fenmelor.pic.update.rewards.RewardsDownloader
import com.fenmelor.pic.update.volumebybu.RemoteLoader
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Response

class UpdateViewModel(val actualizacionDatosController: SyncService,
                      val dataStore: QuariNiaLocalRepository,
                      val axPicService: AxPicService,
                      val localStore: AppPreferencesRepository,
                      val cacheStore: SettingRepository,
                      val cacheCtrl: LazyDataCache,
                      val groupProductSourceRepository: GroupProductSourceRepository,
                      val settingsApi: GroupProductArticuloRepository,
                      val settingsRepository: GroupProductSourceEntityRepository,
                      val coverageRepository : CoverageDownloadTask,
                      val coverageByBrandRepository : CoverageByBrandDownloader,
                      val volumeByBuRepository: RemoteLoader,
                      val incentivosRepo: IncentivosDownloader,
                      val rewardsRepository: RewardsDownloader,
                      val answerRepository: AnswerFetcher,
                      val coreDataRepository: FacturaDao,
                      val bancoRepository: BancoDao,
                      val notVendorService: ValorDao,
                      val notVendor :NotVendorUpdateRunner
): CoroutineViewModel(){



    private var resultCode:Int = 0
    /**
     * Must be set before downloadValores runs; otherwise the request fails with resultCode -1.
     */
    lateinit var userId: String
    lateinit var coverageResult : UpdateResult
    lateinit var calreTixStatus : UpdateResult
    lateinit var answerStatus : UpdateResult
    private var lastStatus: Int = 0
    private var lastProgress: UpdateFragment.UpdateProgress? = null
    var resultLiveData: MutableLiveData<Resource<UpdateEvent>> = MutableLiveData()
    companion object{
        private val className = UpdateViewModel::class.java.simpleName
        fun getTag(): String {
            return className
        }
    }

    private suspend fun downloadResumeForNotVendor(){
        val notVendorResult = notVendor.downloadData(createNotVendorListener(), MyApp.numberOfActivity)
        lastStatus = notVendorResult.status
        // Status 0 marks a failed download.
        if(lastStatus==0){
            setCategory("Core Data")
            saveErrorDescr(notVendorResult.description)

        }
        // These loads run whatever status the download returned.
        actualizacionDatosController.loadCatalogs()
        actualizacionDatosController.loadArticulos()
        actualizacionDatosController.loadPending()
        actualizacionDatosController.loadSinCensar()
    }

    /**
     * postValue may drop intermediate progress if several values are posted before the main thread
     * handles them; only the latest is delivered.
     */
    private fun postProgress(progress: UpdateFragment.UpdateProgress) {
        resultLiveData.postValue(Resource(UpdateEvent.AvanceProgress(progress)))
    }

    private suspend fun downloadRewards(){
        // The rewards result is kept in calreTixStatus. Reading that property before this
        // call throws, since it is lateinit.
        calreTixStatus = rewardsRepository.download(createNotVendorListener())
        if(calreTixStatus.status==0){
            setCategory(UpdateGroupsEnum.REWARDS.groupName)
            saveErrorDescr(calreTixStatus.description)
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.REWARDS)
        }
    }

    fun isPermissionGranted(): Boolean {
        return localStore.isLoggedIn()
    }

    /**
     * Returns null on a non-success response. Exceptions from the call are not caught here and
     * reach the caller.
     */
    private suspend fun downloadSettings():List<Setting>?{
        val response: Response<List<Setting>> = axPicService.getAllSettings()
        if(response.isSuccessful){
            // The received size is shown only when isDone() holds.
            if (isDone())
                showReceivedData(response.headers()["Content-Length"],"Configuraciones", lastProgress)
            return response.body()
        }
        return null
    }

    fun isFeatureTwoEnabled(): Boolean {
        return localStore.isAutoLogin()
    }

    private suspend fun downloadValores():Int{
        val progressGruopStatus: UpdateFragment.UpdateProgress = UpdateFragment.UpdateProgress()
        progressGruopStatus.message = "Recibiendo datos Valores"
        progressGruopStatus.total=0
        progressGruopStatus.avance=0
        postProgress(progressGruopStatus)

        // An exception from the request, including an unset userId, reaches the outer catch and
        // yields -1. Failures after a response arrives yield 0.
        try {
            val response: Response<List<Valor>> = axPicService.getValores(userId)
            if(response.isSuccessful){
                showReceivedData(response.headers()["Content-Length"], "Valores", progressGruopStatus)
                response.body()?.let {
                    try {
                        // The refresh and all inserts run inside one transaction. Any exception
                        // before finishTransaction goes to the catch below and marks the group
                        // FAIL.
                        setDbTransaction(true)
                        progressGruopStatus.total=100
                        progressGruopStatus.avance=0
                        postProgress(progressGruopStatus)
                        notVendorService.refreshData()
                        var conteo = 1
                        // An empty list inserts nothing and still completes with resultCode 1.
                        for (value in it) {
                            if (value != null) {
                                notVendorService.insert(value)
                                // Percent of the non-null items stored so far. With 4 items it
                                // posts 25, 50, 75, 100. Null entries are skipped and not counted.
                                progressGruopStatus.avance = (conteo*100)/it.size
                                postProgress(progressGruopStatus)
                                conteo++
                            }
                        }
                        finishTransaction(true)
                        resultCode = 1
                        postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.CORE_DATA_VALORES)
                    }catch (ex:Exception){
                        AppLogger.logDebug("ERROR_UPDATE", (ex.message ?: ""))
                        ex.printStackTrace()
                        resultCode = 0
                        setSubcategory("Valores")
                        setCategory("Cobranzas")
                        saveErrorDescr(ex.message.toString())
                        postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
                    }finally {
                        // Runs on both paths: after finishTransaction on success, and after the
                        // catch on failure.
                        endActiveTransaction(true)
                    }
                }?: run{
                    resultCode = 0
                    setSubcategory("Valores")
                    setCategory("Cobranzas")
                    saveErrorDescr("Error en Valores\n SIN SEÑAL. INTENTE EN OTRO MOMENTO\n")
                    postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
                }
            }else{
                resultCode = 0
                setSubcategory("Valores")
                setCategory("Cobranzas")
                // A message "Not Found" with code 404 gives "Error en Valores\n: Not Found - Code:
                // 404". An empty message leaves only " Code: 404" after the newline.
                saveErrorDescr("Error en Valores\n"+(if (!response.message().isNullOrEmpty()) ": "+response.message()+" -" else "") + " Code: ${response.code()}")
                postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
            }

        }catch (e: Exception){
            saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            setCategory("Cobranzas")
            setSubcategory("Valores")
            resultCode = -1
            postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.CORE_DATA_VALORES)
        }
        // 1 means stored, 0 means it failed after a response or while storing, and -1 means the
        // request itself threw.
        return resultCode
    }

    fun isTerritoryEnabled(): Boolean {
        return cacheStore.isSyncPending()
    }

    private suspend fun downloadVolumeByBusinessUnit(){
        // The result is kept in answerStatus. Reading it before this call throws, since it is
        // lateinit.
        answerStatus = volumeByBuRepository.download(createNotVendorListener())
        if(answerStatus.status==0){
            setCategory(UpdateGroupsEnum.VOLUMEN_BUSINESSUNIT.groupName)
            saveErrorDescr(answerStatus.description)
        }
    }

}
