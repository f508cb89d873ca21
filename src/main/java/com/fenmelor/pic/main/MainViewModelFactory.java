/*
 * Builds MainViewModel through Dagger's Factory interface. It keeps fifteen providers, and on each
 * get() it resolves them and passes the results by position to newInstance, which calls the
 * MainViewModel constructor. create and the constructor are two ways to make the same factory, and
 * newInstance can also be used alone with ready-made objects. Nothing is resolved while the
 * factory is built, so dependencies are produced only when a view model is asked for.
 */
package com.fenmelor.pic.main;

import com.fenmelor.pic.domain.LogoutUseCase;
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase;
import com.fenmelor.pic.domain.RateMyAppUseCase;
import com.fenmelor.pic.domain.SettingsForHomeUseCase;
import com.fenmelor.pic.domain.main.MainUseCase;
import com.fenmelor.pic.services.AxPicServiceDPlus;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository2.AnswerRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.PedidoRepository;
import app.repository2.SettingRepository;
import app.repository2.ZonaRepository;

import app.data.LazyDataCache;
import app.data.SyncService;

/**
 * Holds providers rather than instances, so every get() asks each provider again; whether that
 * returns a shared or a new object is up to the provider.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    /**
     * Public and final: assigned once in the constructor and read on every get(). The field order
     * here is the argument order used by the constructor, create, newInstance and get.
     */
    public final Provider<ClienteRepository> clienteRepository;
    public final Provider<ZonaRepository> zonaRepository;
    public final Provider<PedidoRepository> pedidoRepository;
    /**
     * Repository providers take positions 1 to 4, 7, 10 and 12 of every argument list; use cases
     * take 8, 9, 11, 14 and 15.
     */
    public final Provider<AnswerRepository2> answerRepository;
    public final Provider<LazyDataCache> lazyDataCache;
    /**
     * lazyDataCache and syncService come from app.data rather than the repository packages and
     * take positions 5 and 6.
     */
    public final Provider<SyncService> syncService;
    public final Provider<AppPreferencesRepository> appPreferencesRepository;
    public final Provider<RateMyAppUseCase> rateMyAppUseCase;
    public final Provider<LogoutUseCase> logoutUseCase;
    /**
     * loginRepository sits between logoutUseCase and settingsForHomeUseCase. Because the provider
     * types differ, putting it in the wrong place in the constructor or create fails to compile,
     * just as it would in newInstance.
     */
    public final Provider<LoginRepository> loginRepository;
    public final Provider<SettingsForHomeUseCase> settingsForHomeUseCase;
    public final Provider<SettingRepository> settingRepository;
    public final Provider<AxPicServiceDPlus> axPicService;
    public final Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase;
    /**
     * mainUseCase is the last argument everywhere. Adding a dependency means adding a field here
     * and a parameter to the constructor, create, newInstance and get, all in the same position.
     */
    public final Provider<MainUseCase> mainUseCase;

    /**
     * The parameter order here must stay the same as in create and newInstance, because every
     * later call passes these values by position.
     */
    public MainViewModelFactory(Provider<ClienteRepository> clienteRepository,
                                 Provider<ZonaRepository> zonaRepository,
                                 Provider<PedidoRepository> pedidoRepository,
                                 Provider<AnswerRepository2> answerRepository,
                                 Provider<LazyDataCache> lazyDataCache,
                                 Provider<SyncService> syncService,
                                 Provider<AppPreferencesRepository> appPreferencesRepository,
                                 Provider<RateMyAppUseCase> rateMyAppUseCase,
                                 Provider<LogoutUseCase> logoutUseCase,
                                 Provider<LoginRepository> loginRepository,
                                 Provider<SettingsForHomeUseCase> settingsForHomeUseCase,
                                 Provider<SettingRepository> settingRepository,
                                 Provider<AxPicServiceDPlus> axPicService,
                                 Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase,
                                 Provider<MainUseCase> mainUseCase) {
        // Each provider is stored as given, without calling get(). No dependency is created here,
        // and a provider that would fail fails only later, inside get().
        this.clienteRepository = clienteRepository;
        this.zonaRepository = zonaRepository;
        this.pedidoRepository = pedidoRepository;
        this.answerRepository = answerRepository;
        this.lazyDataCache = lazyDataCache;
        this.syncService = syncService;
        this.appPreferencesRepository = appPreferencesRepository;
        this.rateMyAppUseCase = rateMyAppUseCase;
        this.logoutUseCase = logoutUseCase;
        this.loginRepository = loginRepository;
        this.settingsForHomeUseCase = settingsForHomeUseCase;
        this.settingRepository = settingRepository;
        this.axPicService = axPicService;
        this.noveltiesAutoUpdateUseCase = noveltiesAutoUpdateUseCase;
        // All fifteen final fields must be assigned in this constructor; leaving one out fails to
        // compile rather than surfacing later as a null in get().
        this.mainUseCase = mainUseCase;
    }


    /**
     * Static entry point that builds the same factory as the constructor, with the same fifteen
     * providers in the same order.
     */
    public static MainViewModelFactory create(Provider<ClienteRepository> clienteRepository,
                                               Provider<ZonaRepository> zonaRepository,
                                               Provider<PedidoRepository> pedidoRepository,
                                               Provider<AnswerRepository2> answerRepository,
                                               Provider<LazyDataCache> lazyDataCache,
                                               Provider<SyncService> syncService,
                                               Provider<AppPreferencesRepository> appPreferencesRepository,
                                               Provider<RateMyAppUseCase> rateMyAppUseCase,
                                               Provider<LogoutUseCase> logoutUseCase,
                                               Provider<LoginRepository> loginRepository,
                                               Provider<SettingsForHomeUseCase> settingsForHomeUseCase,
                                               Provider<SettingRepository> settingRepository,
                                               Provider<AxPicServiceDPlus> axPicService,
                                               Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase,
                                               Provider<MainUseCase> mainUseCase) {
        // Adds no checks of its own: a null provider is accepted here and fails only when get()
        // calls it.
        return new MainViewModelFactory(clienteRepository, zonaRepository, pedidoRepository,
                answerRepository, lazyDataCache, syncService, appPreferencesRepository,
                rateMyAppUseCase, logoutUseCase, loginRepository, settingsForHomeUseCase, settingRepository,
                axPicService, noveltiesAutoUpdateUseCase, mainUseCase);
    }

    /**
     * Builds a view model from instances that already exist, without any providers. The fifteen
     * parameter types are all different, so arguments passed in the wrong order fail to compile
     * rather than being silently swapped.
     */
    public static MainViewModel newInstance(ClienteRepository clienteRepository,
                                            ZonaRepository zonaRepository,
                                            PedidoRepository pedidoRepository,
                                            AnswerRepository2 answerRepository,
                                            LazyDataCache lazyDataCache,
                                            SyncService syncService,
                                            AppPreferencesRepository appPreferencesRepository,
                                            RateMyAppUseCase rateMyAppUseCase,
                                            LogoutUseCase logoutUseCase,
                                            LoginRepository loginRepository,
                                            SettingsForHomeUseCase settingsForHomeUseCase,
                                            SettingRepository settingRepository,
                                            AxPicServiceDPlus axPicService,
                                            NoveltiesAutoUpdateUseCase noveltiesAutoUpdateUseCase,
                                            MainUseCase mainUseCase) {
        // If the MainViewModel constructor's parameters are reordered, this call must be reordered
        // to match.
        return new MainViewModel(clienteRepository, zonaRepository, pedidoRepository,
                answerRepository, lazyDataCache, syncService, appPreferencesRepository,
                rateMyAppUseCase, logoutUseCase, loginRepository, settingsForHomeUseCase,
                settingRepository, axPicService, noveltiesAutoUpdateUseCase, mainUseCase);
    }


    /**
     * Resolves all fifteen providers once per call, left to right. If any provider throws, the
     * exception propagates and no view model is returned.
     */
    @Override
    public MainViewModel get() {
        // Each provider is called once per get(), so a provider that builds a new object on each
        // call yields one such object per view model.
        return newInstance(clienteRepository.get(), zonaRepository.get(), pedidoRepository.get(),
                answerRepository.get(), lazyDataCache.get(), syncService.get(),
                appPreferencesRepository.get(), rateMyAppUseCase.get(), logoutUseCase.get(),
                loginRepository.get(), settingsForHomeUseCase.get(), settingRepository.get(),
                axPicService.get(), noveltiesAutoUpdateUseCase.get(), mainUseCase.get());
    }
}
