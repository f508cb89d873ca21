/*
 * Supplies CobranzasViewModel instances for Dagger. The seven Provider fields are captured once,
 * and each get call asks every provider for a value and hands them to newInstance, which calls the
 * view model constructor. The static create method does the same as the constructor, and
 * newInstance builds a view model directly from ready objects without any providers. Whether the
 * use cases and cache passed in are shared or fresh depends on how each provider is bound, not on
 * this class.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase;
import com.fenmelor.pic.domain.CobranzasEmpresaListUseCase;
import com.fenmelor.pic.domain.CobranzasFacturasPDVUseCase;
import com.fenmelor.pic.domain.CobranzasPagoComprobanteUseCase;
import com.fenmelor.pic.domain.CobranzasReciboUseCase;
import com.fenmelor.pic.domain.CobranzasRegistrarPagoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.LazyDataCache;

public final class CobranzasFacturasPDVViewModelFactory implements Factory<CobranzasViewModel> {
    /**
     * The provider fields are final and set only in the constructor. They are read on every get
     * call, and this class keeps none of their results.
     */
    public final Provider<CobranzasFacturasPDVUseCase> facturasPDVUseCaseProvider;
    public final Provider<CobranzasPagoComprobanteUseCase> pagoComprobanteUseCaseProvider;
    public final Provider<CobranzasRegistrarPagoUseCase> registrarPagoUseCaseProvider;
    public final Provider<CobranzasAnularCobranzasPDVUseCase> anularCobranzasPDVUseCaseProvider;
    public final Provider<CobranzasReciboUseCase> reciboUseCaseProvider;
    public final Provider<CobranzasEmpresaListUseCase> empresaListUseCaseProvider;
    public final Provider<LazyDataCache> lazyDataCacheProvider;

    /**
     * Stores the providers without calling them or checking for null, so a null provider fails
     * only when get runs.
     */
    public CobranzasFacturasPDVViewModelFactory(
            Provider<CobranzasFacturasPDVUseCase> facturasPDVUseCaseProvider,
            Provider<CobranzasPagoComprobanteUseCase> pagoComprobanteUseCaseProvider,
            Provider<CobranzasRegistrarPagoUseCase> registrarPagoUseCaseProvider,
            Provider<CobranzasAnularCobranzasPDVUseCase> anularCobranzasPDVUseCaseProvider,
            Provider<CobranzasReciboUseCase> reciboUseCaseProvider,
            Provider<CobranzasEmpresaListUseCase> empresaListUseCaseProvider,
            Provider<LazyDataCache> lazyDataCacheProvider) {
        this.facturasPDVUseCaseProvider = facturasPDVUseCaseProvider;
        this.pagoComprobanteUseCaseProvider = pagoComprobanteUseCaseProvider;
        this.registrarPagoUseCaseProvider = registrarPagoUseCaseProvider;
        this.anularCobranzasPDVUseCaseProvider = anularCobranzasPDVUseCaseProvider;
        this.reciboUseCaseProvider = reciboUseCaseProvider;
        this.empresaListUseCaseProvider = empresaListUseCaseProvider;
        this.lazyDataCacheProvider = lazyDataCacheProvider;
    }

    /**
     * Returns a new factory on every call, taking arguments in the same order as the constructor.
     */
    public static CobranzasFacturasPDVViewModelFactory create(
            Provider<CobranzasFacturasPDVUseCase> facturasPDVUseCaseProvider,
            Provider<CobranzasPagoComprobanteUseCase> pagoComprobanteUseCaseProvider,
            Provider<CobranzasRegistrarPagoUseCase> registrarPagoUseCaseProvider,
            Provider<CobranzasAnularCobranzasPDVUseCase> anularCobranzasPDVUseCaseProvider,
            Provider<CobranzasReciboUseCase> reciboUseCaseProvider,
            Provider<CobranzasEmpresaListUseCase> empresaListUseCaseProvider,
            Provider<LazyDataCache> lazyDataCacheProvider) {
        return new CobranzasFacturasPDVViewModelFactory(
                facturasPDVUseCaseProvider,
                pagoComprobanteUseCaseProvider,
                registrarPagoUseCaseProvider,
                anularCobranzasPDVUseCaseProvider,
                reciboUseCaseProvider,
                empresaListUseCaseProvider,
                lazyDataCacheProvider);
    }

    /**
     * Argument order must line up with the CobranzasViewModel constructor, and each call creates a
     * new view model.
     */
    public static CobranzasViewModel newInstance(
            CobranzasFacturasPDVUseCase facturasPDVUseCase,
            CobranzasPagoComprobanteUseCase pagoComprobanteUseCase,
            CobranzasRegistrarPagoUseCase registrarPagoUseCase,
            CobranzasAnularCobranzasPDVUseCase anularCobranzasPDVUseCase,
            CobranzasReciboUseCase reciboUseCase,
            CobranzasEmpresaListUseCase empresaListUseCase,
            LazyDataCache lazyDataCache) {
        return new CobranzasViewModel(
                facturasPDVUseCase,
                pagoComprobanteUseCase,
                registrarPagoUseCase,
                anularCobranzasPDVUseCase,
                reciboUseCase,
                empresaListUseCase,
                lazyDataCache);
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in field order,
     * facturasPDV first and lazyDataCache last. A provider that throws stops the build before any
     * later provider is asked.
     */
    @Override
    public CobranzasViewModel get() {
        return newInstance(
                facturasPDVUseCaseProvider.get(),
                pagoComprobanteUseCaseProvider.get(),
                registrarPagoUseCaseProvider.get(),
                anularCobranzasPDVUseCaseProvider.get(),
                reciboUseCaseProvider.get(),
                empresaListUseCaseProvider.get(),
                lazyDataCacheProvider.get());
    }
}
