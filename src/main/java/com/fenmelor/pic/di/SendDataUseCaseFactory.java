/*
 * Builds a SendDataUseCase from twelve sendData* Providers. They supply
 * GroupProductVolumenRepository2, GroupProductCoberturaRepository2, LazyDataCache,
 * AppPreferencesRepository, FocoRepository2, ReciboDao, SettingRepository, ClienteRepository,
 * ClienteDiaVisitaRepository, OrderItemDiscountRepository, TaxRepository and LoginRepository. The
 * constructor and create only store references. get() resolves all twelve and passes them in a
 * fixed order through provideInstance, which applies the null check.
 */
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
    /**
     * Receiver for provideSendDataUseCase. Unlike the other fields it is a module object, not a
     * Provider.
     */
    public final AppModule component;

    /**
     * First of the twelve values handed to the module, so it is resolved before any other
     * dependency.
     */
    public final Provider<GroupProductVolumenRepository2> sendDataVolumen;

    public final Provider<GroupProductCoberturaRepository2> sendDataCobertura;

    public final Provider<LazyDataCache> sendDataCache;

    public final Provider<AppPreferencesRepository> sendDataPreferences;

    /**
     * FocoRepository2 is also an input of both GetAvanceGeneral factories.
     */
    public final Provider<FocoRepository2> sendDataFocos;

    public final Provider<ReciboDao> sendDataRecibos;

    public final Provider<SettingRepository> sendDataSettings;

    /**
     * ClienteRepository is also a SalesUseCaseFactory input, as is ClienteDiaVisitaRepository in
     * the next field.
     */
    public final Provider<ClienteRepository> sendDataClientes;

    public final Provider<ClienteDiaVisitaRepository> sendDataVisitDays;

    /**
     * OrderItemDiscountRepository and the TaxRepository below come from the orderdiscount and
     * orders.tax packages. They are resolved tenth and eleventh.
     */
    public final Provider<OrderItemDiscountRepository> sendDataDiscounts;

    public final Provider<TaxRepository> sendDataTaxes;

    /**
     * Resolved last, after the other eleven Providers have returned.
     */
    public final Provider<LoginRepository> sendDataLogin;

    /**
     * Assigns each argument to the field of the same name without checks. A null Provider surfaces
     * only as a NullPointerException inside get().
     */
    public SendDataUseCaseFactory(AppModule component,
            Provider<GroupProductVolumenRepository2> sendDataVolumen,
            Provider<GroupProductCoberturaRepository2> sendDataCobertura,
            Provider<LazyDataCache> sendDataCache,
            Provider<AppPreferencesRepository> sendDataPreferences,
            Provider<FocoRepository2> sendDataFocos, Provider<ReciboDao> sendDataRecibos,
            Provider<SettingRepository> sendDataSettings,
            Provider<ClienteRepository> sendDataClientes,
            Provider<ClienteDiaVisitaRepository> sendDataVisitDays,
            Provider<OrderItemDiscountRepository> sendDataDiscounts,
            Provider<TaxRepository> sendDataTaxes,
            Provider<LoginRepository> sendDataLogin) {
        this.component = component;
        this.sendDataVolumen = sendDataVolumen;
        this.sendDataCobertura = sendDataCobertura;
        this.sendDataCache = sendDataCache;
        this.sendDataPreferences = sendDataPreferences;
        this.sendDataFocos = sendDataFocos;
        this.sendDataRecibos = sendDataRecibos;
        this.sendDataSettings = sendDataSettings;
        this.sendDataClientes = sendDataClientes;
        this.sendDataVisitDays = sendDataVisitDays;
        this.sendDataDiscounts = sendDataDiscounts;
        this.sendDataTaxes = sendDataTaxes;
        this.sendDataLogin = sendDataLogin;
    }

    @Override
    public SendDataUseCase get() {
        // Every get() calls all twelve Providers in declaration order. The first one that throws
        // stops the remaining ones and the module call.
        return provideInstance(component, sendDataVolumen.get(), sendDataCobertura.get(), sendDataCache.get(), sendDataPreferences.get(), sendDataFocos.get(), sendDataRecibos.get(), sendDataSettings.get(), sendDataClientes.get(), sendDataVisitDays.get(), sendDataDiscounts.get(), sendDataTaxes.get(), sendDataLogin.get());
    }

    public static SendDataUseCaseFactory create(AppModule component,
            Provider<GroupProductVolumenRepository2> sendDataVolumen,
            Provider<GroupProductCoberturaRepository2> sendDataCobertura,
            Provider<LazyDataCache> sendDataCache,
            Provider<AppPreferencesRepository> sendDataPreferences,
            Provider<FocoRepository2> sendDataFocos, Provider<ReciboDao> sendDataRecibos,
            Provider<SettingRepository> sendDataSettings,
            Provider<ClienteRepository> sendDataClientes,
            Provider<ClienteDiaVisitaRepository> sendDataVisitDays,
            Provider<OrderItemDiscountRepository> sendDataDiscounts,
            Provider<TaxRepository> sendDataTaxes,
            Provider<LoginRepository> sendDataLogin) {
        // Parameter order here matches the constructor and provideInstance, so changing one means
        // changing all three.
        return new SendDataUseCaseFactory(component, sendDataVolumen, sendDataCobertura, sendDataCache, sendDataPreferences, sendDataFocos, sendDataRecibos, sendDataSettings, sendDataClientes, sendDataVisitDays, sendDataDiscounts, sendDataTaxes, sendDataLogin);
    }

    /**
     * Path for callers that already hold the twelve values. get() goes through it, so both paths
     * share the same check.
     */
    public static SendDataUseCase provideInstance(AppModule component,
            GroupProductVolumenRepository2 sendDataVolumen,
            GroupProductCoberturaRepository2 sendDataCobertura,
            LazyDataCache sendDataCache,
            AppPreferencesRepository sendDataPreferences, FocoRepository2 sendDataFocos,
            ReciboDao sendDataRecibos, SettingRepository sendDataSettings,
            ClienteRepository sendDataClientes,
            ClienteDiaVisitaRepository sendDataVisitDays, OrderItemDiscountRepository sendDataDiscounts,
            TaxRepository sendDataTaxes, LoginRepository sendDataLogin) {
        // checkNotNullFromProvides returns the module's SendDataUseCase unchanged, or throws
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(component.provideSendDataUseCase(sendDataVolumen, sendDataCobertura, sendDataCache, sendDataPreferences, sendDataFocos, sendDataRecibos, sendDataSettings, sendDataClientes, sendDataVisitDays, sendDataDiscounts, sendDataTaxes, sendDataLogin));
    }
}
