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
 * returns a shared or a new object is up to the provider. Field names do not match their types
 * (sessionRepository holds a ClienteRepository provider); only the types and the positional order
 * tie each one to its MainViewModel argument.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
    public final Provider<ClienteRepository> sessionRepository;
    public final Provider<ZonaRepository> configRepository;
    public final Provider<PedidoRepository> clientRepository;
    public final Provider<AnswerRepository2> articleRepository;
    public final Provider<LazyDataCache> discountRepository;
    public final Provider<SyncService> priceListRepository;
    public final Provider<AppPreferencesRepository> orderRepository;
    public final Provider<RateMyAppUseCase> syncUseCase;
    public final Provider<LogoutUseCase> logoutUseCase;
    public final Provider<LoginRepository> visitRepository;
    public final Provider<SettingsForHomeUseCase> settingsForHomeUseCase;
    public final Provider<SettingRepository> routeRepository;
    public final Provider<AxPicServiceDPlus> axPicService;
    public final Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase;
    public final Provider<MainUseCase> mainUseCase;

    /**
     * The parameter order here must stay the same as in create and newInstance, because every
     * later call passes these values by position.
     */
    public MainViewModelFactory(Provider<ClienteRepository> sessionRepository,
                                 Provider<ZonaRepository> configRepository,
                                 Provider<PedidoRepository> clientRepository,
                                 Provider<AnswerRepository2> articleRepository,
                                 Provider<LazyDataCache> discountRepository,
                                 Provider<SyncService> priceListRepository,
                                 Provider<AppPreferencesRepository> orderRepository,
                                 Provider<RateMyAppUseCase> syncUseCase,
                                 Provider<LogoutUseCase> logoutUseCase,
                                 Provider<LoginRepository> visitRepository,
                                 Provider<SettingsForHomeUseCase> settingsForHomeUseCase,
                                 Provider<SettingRepository> routeRepository,
                                 Provider<AxPicServiceDPlus> axPicService,
                                 Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase,
                                 Provider<MainUseCase> mainUseCase) {
        this.sessionRepository = sessionRepository;
        this.configRepository = configRepository;
        this.clientRepository = clientRepository;
        this.articleRepository = articleRepository;
        this.discountRepository = discountRepository;
        this.priceListRepository = priceListRepository;
        this.orderRepository = orderRepository;
        this.syncUseCase = syncUseCase;
        this.logoutUseCase = logoutUseCase;
        this.visitRepository = visitRepository;
        this.settingsForHomeUseCase = settingsForHomeUseCase;
        this.routeRepository = routeRepository;
        this.axPicService = axPicService;
        this.noveltiesAutoUpdateUseCase = noveltiesAutoUpdateUseCase;
        this.mainUseCase = mainUseCase;
    }


    /**
     * Static entry point that builds the same factory as the constructor, with the same fifteen
     * providers in the same order.
     */
    public static MainViewModelFactory create(Provider<ClienteRepository> sessionRepository,
                                               Provider<ZonaRepository> configRepository,
                                               Provider<PedidoRepository> clientRepository,
                                               Provider<AnswerRepository2> articleRepository,
                                               Provider<LazyDataCache> discountRepository,
                                               Provider<SyncService> priceListRepository,
                                               Provider<AppPreferencesRepository> orderRepository,
                                               Provider<RateMyAppUseCase> syncUseCase,
                                               Provider<LogoutUseCase> logoutUseCase,
                                               Provider<LoginRepository> visitRepository,
                                               Provider<SettingsForHomeUseCase> settingsForHomeUseCase,
                                               Provider<SettingRepository> routeRepository,
                                               Provider<AxPicServiceDPlus> axPicService,
                                               Provider<NoveltiesAutoUpdateUseCase> noveltiesAutoUpdateUseCase,
                                               Provider<MainUseCase> mainUseCase) {
        return new MainViewModelFactory(sessionRepository, configRepository, clientRepository,
                articleRepository, discountRepository, priceListRepository, orderRepository,
                syncUseCase, logoutUseCase, visitRepository, settingsForHomeUseCase, routeRepository,
                axPicService, noveltiesAutoUpdateUseCase, mainUseCase);
    }

    /**
     * Builds a view model from instances that already exist, without any providers. The fifteen
     * parameter types are all different, so arguments passed in the wrong order fail to compile
     * rather than being silently swapped.
     */
    public static MainViewModel newInstance(ClienteRepository sessionRepository,
                                            ZonaRepository configRepository,
                                            PedidoRepository clientRepository,
                                            AnswerRepository2 articleRepository,
                                            LazyDataCache discountRepository,
                                            SyncService priceListRepository,
                                            AppPreferencesRepository orderRepository,
                                            RateMyAppUseCase syncUseCase,
                                            LogoutUseCase logoutUseCase,
                                            LoginRepository visitRepository,
                                            SettingsForHomeUseCase settingsForHomeUseCase,
                                            SettingRepository routeRepository,
                                            AxPicServiceDPlus axPicService,
                                            NoveltiesAutoUpdateUseCase noveltiesAutoUpdateUseCase,
                                            MainUseCase mainUseCase) {
        return new MainViewModel(sessionRepository, configRepository, clientRepository,
                articleRepository, discountRepository, priceListRepository, orderRepository,
                syncUseCase, logoutUseCase, visitRepository, settingsForHomeUseCase,
                routeRepository, axPicService, noveltiesAutoUpdateUseCase, mainUseCase);
    }


    /**
     * Resolves all fifteen providers once per call, left to right. If any provider throws, the
     * exception propagates and no view model is returned.
     */
    @Override
    public MainViewModel get() {
        return newInstance(sessionRepository.get(), configRepository.get(), clientRepository.get(),
                articleRepository.get(), discountRepository.get(), priceListRepository.get(),
                orderRepository.get(), syncUseCase.get(), logoutUseCase.get(),
                visitRepository.get(), settingsForHomeUseCase.get(), routeRepository.get(),
                axPicService.get(), noveltiesAutoUpdateUseCase.get(), mainUseCase.get());
    }
}
