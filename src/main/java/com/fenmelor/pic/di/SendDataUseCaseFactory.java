package com.fenmelor.pic.di;

import app.bancos.ReciboDao;
import app.data.LazyDataCache;
import app.focos.repository.FocoRepository2;
import app.repository.GroupProductCoberturaRepository2;
import app.repository.GroupProductVolumenRepository2;
import app.repository2.AppPreferencesRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.LoginRepository;
import app.repository2.SettingRepository;
import com.fenmelor.pic.domain.SendDataUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import orderdiscount.OrderItemDiscountRepository;
import orders.tax.TaxRepository;

import javax.inject.Provider;

/**
 * Dagger factory for SendDataUseCase. Twelve dependencies are resolved and handed to
 * AppModule.provideSendDataUseCase on every get().
 */
public final class SendDataUseCaseFactory implements Factory<SendDataUseCase> {
    public final AppModule component;

    /**
     * Names such as Logger, Scheduler and Credentials do not describe the stored types (a discount
     * repository, a client repository, a data cache), so rely on the declared types when rewiring.
     */
    public final Provider<GroupProductVolumenRepository2> sendDataSource;

    public final Provider<GroupProductCoberturaRepository2> sendDataFilter;

    public final Provider<LazyDataCache> sendDataCredentials;

    public final Provider<AppPreferencesRepository> sendDataRepository;

    public final Provider<FocoRepository2> sendDataFocos;

    public final Provider<ReciboDao> sendDataClient;

    public final Provider<SettingRepository> sendDataValidator;

    public final Provider<ClienteRepository> sendDataScheduler;

    public final Provider<ClienteDiaVisitaRepository> sendDataVisitDays;

    public final Provider<OrderItemDiscountRepository> sendDataLogger;

    public final Provider<TaxRepository> sendDataReader;

    public final Provider<LoginRepository> sendDataConfig;

    /**
     * Each provider is stored as given with no null check. A null provider therefore fails only
     * when get() runs.
     */
    public SendDataUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> sendDataSource,
            Provider<GroupProductCoberturaRepository2> sendDataFilter,
            Provider<LazyDataCache> sendDataCredentials,
            Provider<AppPreferencesRepository> sendDataRepository,
            Provider<FocoRepository2> sendDataFocos, Provider<ReciboDao> sendDataClient,
            Provider<SettingRepository> sendDataValidator,
            Provider<ClienteRepository> sendDataScheduler,
            Provider<ClienteDiaVisitaRepository> sendDataVisitDays,
            Provider<OrderItemDiscountRepository> sendDataLogger,
            Provider<TaxRepository> sendDataReader,
            Provider<LoginRepository> sendDataConfig) {
        this.component = component;
        this.sendDataSource = sendDataSource;
        this.sendDataFilter = sendDataFilter;
        this.sendDataCredentials = sendDataCredentials;
        this.sendDataRepository = sendDataRepository;
        this.sendDataFocos = sendDataFocos;
        this.sendDataClient = sendDataClient;
        this.sendDataValidator = sendDataValidator;
        this.sendDataScheduler = sendDataScheduler;
        this.sendDataVisitDays = sendDataVisitDays;
        this.sendDataLogger = sendDataLogger;
        this.sendDataReader = sendDataReader;
        this.sendDataConfig = sendDataConfig;
    }

    /**
     * Providers are resolved left to right on each call. An exception from one leaves the later
     * ones unresolved, and no use case is built. Nothing is cached between calls.
     */
    @Override
    public SendDataUseCase get() {
        return provideInstance(component, sendDataSource.get(), sendDataFilter.get(), sendDataCredentials.get(), sendDataRepository.get(), sendDataFocos.get(), sendDataClient.get(), sendDataValidator.get(), sendDataScheduler.get(), sendDataVisitDays.get(), sendDataLogger.get(), sendDataReader.get(), sendDataConfig.get());
    }

    /**
     * Static counterpart of the constructor, so wiring can build the factory without using new.
     */
    public static SendDataUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> sendDataSource,
            Provider<GroupProductCoberturaRepository2> sendDataFilter,
            Provider<LazyDataCache> sendDataCredentials,
            Provider<AppPreferencesRepository> sendDataRepository,
            Provider<FocoRepository2> sendDataFocos, Provider<ReciboDao> sendDataClient,
            Provider<SettingRepository> sendDataValidator,
            Provider<ClienteRepository> sendDataScheduler,
            Provider<ClienteDiaVisitaRepository> sendDataVisitDays,
            Provider<OrderItemDiscountRepository> sendDataLogger,
            Provider<TaxRepository> sendDataReader,
            Provider<LoginRepository> sendDataConfig) {
        return new SendDataUseCaseFactory(component, sendDataSource, sendDataFilter, sendDataCredentials, sendDataRepository, sendDataFocos, sendDataClient, sendDataValidator, sendDataScheduler, sendDataVisitDays, sendDataLogger, sendDataReader, sendDataConfig);
    }

    /**
     * Static builder for callers that already hold instances. Its argument order is the component
     * method's positional order and must change only together with it.
     */
    public static SendDataUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 sendDataSource,
            GroupProductCoberturaRepository2 sendDataFilter,
            LazyDataCache sendDataCredentials,
            AppPreferencesRepository sendDataRepository, FocoRepository2 sendDataFocos,
            ReciboDao sendDataClient, SettingRepository sendDataValidator,
            ClienteRepository sendDataScheduler,
            ClienteDiaVisitaRepository sendDataVisitDays, OrderItemDiscountRepository sendDataLogger,
            TaxRepository sendDataReader, LoginRepository sendDataConfig) {
        return Preconditions.checkNotNullFromProvides(component.provideSendDataUseCase(sendDataSource, sendDataFilter, sendDataCredentials, sendDataRepository, sendDataFocos, sendDataClient, sendDataValidator, sendDataScheduler, sendDataVisitDays, sendDataLogger, sendDataReader, sendDataConfig));
    }
}
