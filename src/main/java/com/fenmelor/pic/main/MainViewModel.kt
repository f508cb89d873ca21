/*
 * Serves the main screen: it reads session details from the login repository for the drawer, reads
 * and resets flags in the data cache inherited from ClientOrderViewModel, and starts use cases for
 * logout, the rate-my-app survey, the home setting and order deletion. Each use case runs on the
 * base class's scope with Dispatchers.IO. Its outcome comes back through the LiveData field taken
 * from that use case, so a screen observes those fields and then calls the matching method.
 */
package com.fenmelor.pic.main

import com.fenmelor.pic.model.MyApp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.ClientOrderViewModel
import app.data.LazyDataCache
import app.data.SyncService
import event.Event
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.LoginRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import app.repository2.ZonaRepository

import com.fenmelor.pic.domain.EnabledState
import com.fenmelor.pic.domain.LogoutUseCase
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase
import com.fenmelor.pic.domain.RateMyAppState
import com.fenmelor.pic.domain.RateMyAppUseCase
import com.fenmelor.pic.domain.ScopedDispatcher
import com.fenmelor.pic.domain.SessionState
import com.fenmelor.pic.domain.SettingsForHomeUseCase
import com.fenmelor.pic.domain.SimpleUiState
import com.fenmelor.pic.domain.ToggleState
import com.fenmelor.pic.domain.main.DeleteOrdersResult
import com.fenmelor.pic.domain.main.MainParameters
import com.fenmelor.pic.domain.main.MainUseCase
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.StringUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the last eight parameters stay in this class. The seven passed up to the base class are
 * reached here through its members, such as cacheController and otherDataRepository.
 */
class MainViewModel @Inject constructor(
    clientRepository: ClienteRepository,
    zonaRepository: ZonaRepository,
    pedidosRepository: PedidoRepository,
    answerRepository: AnswerRepository2,
    cacheController: LazyDataCache,
    actualizacionDatosController: SyncService,
    otherDataRepository: AppPreferencesRepository,
    rateMyAppSurveyUseCase: RateMyAppUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val credencialesRepository: LoginRepository,
    private val settingsForHomeUseCase: SettingsForHomeUseCase,
    private val settingRepository: SettingRepository,
    axPicServiceDPlus: AxPicServiceDPlus,
    noveltiesAutoUpdateUseCase: NoveltiesAutoUpdateUseCase,
    mainUseCase: MainUseCase,
) : ClientOrderViewModel(
    clientRepository = clientRepository,
    zonaRepository = zonaRepository,
    pedidosRepository = pedidosRepository,
    answerRepository = answerRepository,
    cacheController = cacheController,
    actualizacionDatosController = actualizacionDatosController,
    otherDataRepository = otherDataRepository
) {

    companion object {
        /**
         * The simple class name, usable as a log tag.
         */
        val TAG: String = MainViewModel::class.java.simpleName
    }

    private val rateMyAppSurveyUseCase = rateMyAppSurveyUseCase
    private val axPicService = axPicServiceDPlus
    private val noveltiesAutoUpdateUseCase = noveltiesAutoUpdateUseCase
    private val mainUseCase = mainUseCase

    /**
     * Stays null until it is first set, here by onTryToNavigateAway.
     */
    var selectedIndex: Int? = null
    var isNavigationAllowed: Boolean = false
    var isSyncing = false
    var position: Int = 0

    /**
     * Each result field is the use case's own LiveData instance rather than a new one, so values
     * the use case posts reach observers of this view model.
     */
    val rateMyAppSurveyResult: LiveData<Event<RateMyAppState>> = rateMyAppSurveyUseCase.result
    val logoutResult: LiveData<Event<SessionState>> = logoutUseCase.result
    /**
     * Written only with postValue, because onTryToNavigateAway updates it from the IO dispatcher.
     * Screens read it through the read-only loadingState.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading
    val settingsForHomeResult: LiveData<Event<ToggleState>> = settingsForHomeUseCase.result
    private val noveltiesAutoUpdateResult = noveltiesAutoUpdateUseCase.result
    val mainResult: LiveData<Event<DeleteOrdersResult>> = mainUseCase.result

    /**
     * The three logout entry points differ only in the ScopedDispatcher variant they pass, and all
     * three report through logoutResult.
     */
    fun logout() {
        logoutUseCase.execute(ScopedDispatcher.Logout(scope, Dispatchers.IO))
    }

    /**
     * Leaves the order flags that resetCache sets untouched, so clearing both the client and the
     * order state takes both calls.
     */
    fun clearCache() {
        cacheController.setCliente(null)
        cacheController.setIndice(0)
    }

    fun resetCache() {
        cacheController.setFlagPedidoAbierto(false)
        cacheController.setOrdenSeleccionado(-1)
        cacheController.setFlagSincronizarPedidos(false)
    }

    fun logoutKeepData() {
        logoutUseCase.execute(ScopedDispatcher.LogoutKeepData(scope, Dispatchers.IO))
    }

    /**
     * The updating flag travels unchanged inside DeleteOrdersParameters, and the outcome arrives
     * on mainResult.
     */
    fun fetchMain(updating: Boolean) {
        mainUseCase.execute(MainParameters.DeleteOrdersParameters(scope, Dispatchers.IO, updating))
    }

    /**
     * Combines getOrganization and getUserName, and leaves the layout of the text to StringUtils.
     */
    fun getDrawerOrganizationAndUser(): String {
        return StringUtils.getOrganizationAndUserForDrawer(getOrganization(), getUserName())
    }

    fun getOrganization(): String {
        // Falls back to getStoredOrganization when the repository's user name is an empty string.
        // For example, if getUserName() returns "", the result is getPin().
        return credencialesRepository.getUserName().ifEmpty { getStoredOrganization() }
    }

    fun getStoredOrganization(): String {
        return credencialesRepository.getPin()
    }

    fun getUserCode(): String {
        return credencialesRepository.getLanguage()
    }

    fun getRole(): String {
        return credencialesRepository.getCompanyId()
    }

    fun getUserName(): String {
        return credencialesRepository.getRefreshToken()
    }

    fun getEmail(): String {
        return credencialesRepository.getApiUrl()
    }

    fun showRateMyAppSurvey() {
        rateMyAppSurveyUseCase.execute(SimpleUiState.SimpleUiIdle)
    }

    fun getRoleAndEmailForDrawer(): String = StringUtils.getRoleAndEmailForDrawer(getRole(), getEmail())

    /**
     * Returns "-" when no SetupTel setting exists or when its value is null.
     */
    fun getSetupTel() = settingRepository.getSetting("SetupTel")?.value ?: "-"

    fun hasPendingData() = otherDataRepository.isUpdateRequired()

    fun confirmLogout() {
        logoutUseCase.execute(ScopedDispatcher.ConfirmLogout(scope, Dispatchers.IO))
    }

    /**
     * Records the target index and then shows the loading state for one second. postValue is
     * needed because the block runs on Dispatchers.IO, where LiveData's setValue is not allowed.
     * Observers see true and then false, 1,000 ms apart.
     */
    fun onTryToNavigateAway(index: Int) {
        selectedIndex = index
        scope.launch {
            withContext(Dispatchers.IO) {
                loading.postValue(true)
                delay(1_000)
                loading.postValue(false)
            }
        }
    }

    /**
     * The enabled flag travels inside EnabledArgs, and the result arrives on
     * settingsForHomeResult.
     */
    fun updateSettingsForHome(enabled: Boolean) {
        settingsForHomeUseCase.execute(EnabledState.EnabledArgs(scope, Dispatchers.IO, enabled))
    }

    /** The survey module is on, so the user also takes censuses. */
    fun isCensista(): Boolean = cacheController.getModuloEncuesta() == true

    /** The session's token could not be renewed: the user signs in again. */
    fun onRefreshTokenErrorDismissed() = logout()

    fun isOtherDataReady() = otherDataRepository.isCheckinEnabled()
    /**
     * Comparing with true turns a null from the cache into false.
     */
    fun isNewSettingUsaDplusConnector(): Boolean = cacheController.usaDplusConnector() == true

    /** Operations at a client (orders, budgets, returns) are started only by a seller of the session. */
    fun canStartOperation(): Boolean = isVendedor()

    /** A session key is stored with the licence (what the splash takes for a signed-in user). */
    fun isUserLogged(): Boolean =
        !MyApp.getInstance().getSharedPreferences("keysP", android.content.Context.MODE_PRIVATE).getString("pin", null).isNullOrEmpty()

}
