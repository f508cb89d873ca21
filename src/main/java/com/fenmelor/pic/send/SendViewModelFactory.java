/*
 * Dagger factory that assembles a SendViewModel from five providers. get() builds the view model
 * through its constructor with the cache and both send use cases. It then sets the preferences
 * helper and the other-data repository as fields through SendViewModelMembersInjector. newInstance
 * only runs the constructor and does not inject those two fields, so callers who need them must go
 * through get().
 */
package com.fenmelor.pic.send;

import com.fenmelor.pic.data.repositories.OtherDataRepository;
import com.fenmelor.pic.domain.ResumeSendDataUseCase;
import com.fenmelor.pic.domain.SendDataUseCase;

import app.data.LazyDataCache;
import app.data2.SharedPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendViewModelFactory implements Factory<SendViewModel> {
  public final Provider<LazyDataCache> lazyDataCacheProvider;

  public final Provider<ResumeSendDataUseCase> resumeSendDataUseCaseProvider;

  public final Provider<SendDataUseCase> sendDataUseCaseProvider;

  /**
   * Despite its name, this provider supplies the SharedPreferencesHelper that ends up in the view
   * model's sharedPreferencesHelper field.
   */
  public final Provider<SharedPreferencesHelper> syncManagerProvider;

  public final Provider<OtherDataRepository> otherDataRepositoryProvider;

  public SendViewModelFactory(Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ResumeSendDataUseCase> resumeSendDataUseCaseProvider,
      Provider<SendDataUseCase> sendDataUseCaseProvider,
      Provider<SharedPreferencesHelper> syncManagerProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    this.lazyDataCacheProvider = lazyDataCacheProvider;
    this.resumeSendDataUseCaseProvider = resumeSendDataUseCaseProvider;
    this.sendDataUseCaseProvider = sendDataUseCaseProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.otherDataRepositoryProvider = otherDataRepositoryProvider;
  }

  @Override
  public SendViewModel get() {
    // Each call asks every provider once and returns a new view model. Field injection runs only
    // after construction, so the two injected fields are not yet set while the constructor runs.
    SendViewModel instance = newInstance(lazyDataCacheProvider.get(), resumeSendDataUseCaseProvider.get(), sendDataUseCaseProvider.get());
    SendViewModelMembersInjector.injectSyncManager(instance, syncManagerProvider.get());
    SendViewModelMembersInjector.injectOtherDataRepository(instance, otherDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and resolves nothing until get() is called.
   */
  public static SendViewModelFactory create(Provider<LazyDataCache> lazyDataCacheProvider,
      Provider<ResumeSendDataUseCase> resumeSendDataUseCaseProvider,
      Provider<SendDataUseCase> sendDataUseCaseProvider,
      Provider<SharedPreferencesHelper> syncManagerProvider,
      Provider<OtherDataRepository> otherDataRepositoryProvider) {
    return new SendViewModelFactory(lazyDataCacheProvider, resumeSendDataUseCaseProvider, sendDataUseCaseProvider, syncManagerProvider, otherDataRepositoryProvider);
  }

  public static SendViewModel newInstance(LazyDataCache lazyDataCache,
      ResumeSendDataUseCase resumeSendDataUseCase, SendDataUseCase sendDataUseCase) {
    return new SendViewModel(lazyDataCache, resumeSendDataUseCase, sendDataUseCase);
  }
}
