/*
 * Supplies CobranzasReportesViewModel instances from four cobranzas use cases and a LazyDataCache,
 * each held behind a Provider. get pulls one value from every provider and hands them positionally
 * to newInstance, which calls the view model constructor. create mirrors the constructor as a
 * static method. Each get builds a new view model, while whether the use cases and cache are fresh
 * or shared is left to the providers.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase;
import com.fenmelor.pic.domain.CobranzasReciboUseCase;
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewUseCase;
import com.fenmelor.pic.domain.CobranzasReportesUseCase;

import app.data.LazyDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CobranzasReportesViewModelFactory implements Factory<CobranzasReportesViewModel> {
  // The five providers are read only inside get, never in the constructor, so constructing the
  // factory triggers no dependency creation.
  public final Provider<CobranzasReportesUseCase> reportesUseCaseProvider;

  public final Provider<CobranzasReportesReciboPreviewUseCase> reciboPreviewUseCaseProvider;

  public final Provider<CobranzasAnularCobranzasPDVUseCase> anularPdvUseCaseProvider;

  public final Provider<CobranzasReciboUseCase> reciboUseCaseProvider;

  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public CobranzasReportesViewModelFactory(
      Provider<CobranzasReportesUseCase> reportesUseCaseProvider,
      Provider<CobranzasReportesReciboPreviewUseCase> reciboPreviewUseCaseProvider,
      Provider<CobranzasAnularCobranzasPDVUseCase> anularPdvUseCaseProvider,
      Provider<CobranzasReciboUseCase> reciboUseCaseProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    this.reportesUseCaseProvider = reportesUseCaseProvider;
    this.reciboPreviewUseCaseProvider = reciboPreviewUseCaseProvider;
    this.anularPdvUseCaseProvider = anularPdvUseCaseProvider;
    this.reciboUseCaseProvider = reciboUseCaseProvider;
    this.lazyDataCacheProvider = lazyDataCacheProvider;
  }

  @Override
  public CobranzasReportesViewModel get() {
    // Lookup runs from reportesUseCaseProvider first to lazyDataCacheProvider last. An exception
    // from one provider leaves the later ones uncalled.
    return newInstance(reportesUseCaseProvider.get(), reciboPreviewUseCaseProvider.get(), anularPdvUseCaseProvider.get(), reciboUseCaseProvider.get(), lazyDataCacheProvider.get());
  }

  public static CobranzasReportesViewModelFactory create(
      Provider<CobranzasReportesUseCase> reportesUseCaseProvider,
      Provider<CobranzasReportesReciboPreviewUseCase> reciboPreviewUseCaseProvider,
      Provider<CobranzasAnularCobranzasPDVUseCase> anularPdvUseCaseProvider,
      Provider<CobranzasReciboUseCase> reciboUseCaseProvider,
      Provider<LazyDataCache> lazyDataCacheProvider) {
    return new CobranzasReportesViewModelFactory(reportesUseCaseProvider, reciboPreviewUseCaseProvider, anularPdvUseCaseProvider, reciboUseCaseProvider, lazyDataCacheProvider);
  }

  // Parameter order must stay identical to the view model constructor's. The four use cases have
  // distinct types, so a swap fails to compile rather than miswiring.
  public static CobranzasReportesViewModel newInstance(
      CobranzasReportesUseCase reportesUseCase,
      CobranzasReportesReciboPreviewUseCase reciboPreviewUseCase,
      CobranzasAnularCobranzasPDVUseCase anularPdvUseCase, CobranzasReciboUseCase reciboUseCase,
      LazyDataCache lazyDataCache) {
    return new CobranzasReportesViewModel(reportesUseCase, reciboPreviewUseCase, anularPdvUseCase, reciboUseCase, lazyDataCache);
  }
}
