/*
 * get() resolves the five Providers in field order and passes the values through provideInstance,
 * which applies Dagger's null check to the module's result. The constructor and create only store
 * references, so no dependency is touched until get() is called. No RemoteLoader is cached, so
 * each get() makes a fresh call to the module method.
 */
package com.fenmelor.pic.di;

import app.repository.BusinessUnitClientRepository;
import app.repository.BusinessUnitSourceClientRepository;
import app.repository.GroupProductClientRepository2;
import app.repository.VolumeSoldForArticleAndClientRepository;
import com.fenmelor.pic.update.volumebybu.RemoteLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the use-case name, this factory binds RemoteLoader, which
 * provideVolumeByBusinessUnitUpdater builds from four repositories and an updaterutils.UpdaterUtils.
 */
public final class VolumeByBuUseCaseFactory implements Factory<RemoteLoader> {
    /**
     * Receiver for provideVolumeByBusinessUnitUpdater, a module object rather than a Provider.
     */
    public final AppModule component;

    /**
     * Resolved first. This is the BusinessUnitSourceClientRepository Provider, separate from the
     * BusinessUnitClientRepository one below.
     */
    public final Provider<BusinessUnitSourceClientRepository> volumeSource;

    public final Provider<BusinessUnitClientRepository> volumeRepository;

    public final Provider<GroupProductClientRepository2> volumeGroupProductClients;

    public final Provider<VolumeSoldForArticleAndClientRepository> volumeSoldRepository;

    /**
     * UpdaterUtils is named in full because it is not imported. It is resolved last and passed as
     * the final argument.
     */
    public final Provider<updaterutils.UpdaterUtils> volumeUpdater;

    /**
     * Only stores references, so building the factory touches none of the dependencies.
     */
    public VolumeByBuUseCaseFactory(AppModule component,
            Provider<BusinessUnitSourceClientRepository> volumeSource,
            Provider<BusinessUnitClientRepository> volumeRepository,
            Provider<GroupProductClientRepository2> volumeGroupProductClients,
            Provider<VolumeSoldForArticleAndClientRepository> volumeSoldRepository,
            Provider<updaterutils.UpdaterUtils> volumeUpdater) {
        this.component = component;
        this.volumeSource = volumeSource;
        this.volumeRepository = volumeRepository;
        this.volumeGroupProductClients = volumeGroupProductClients;
        this.volumeSoldRepository = volumeSoldRepository;
        this.volumeUpdater = volumeUpdater;
    }

    @Override
    public RemoteLoader get() {
        // All five Providers are called before the module is. If one throws, no RemoteLoader is
        // built.
        return provideInstance(component, volumeSource.get(), volumeRepository.get(), volumeGroupProductClients.get(), volumeSoldRepository.get(), volumeUpdater.get());
    }

    public static VolumeByBuUseCaseFactory create(AppModule component,
            Provider<BusinessUnitSourceClientRepository> volumeSource,
            Provider<BusinessUnitClientRepository> volumeRepository,
            Provider<GroupProductClientRepository2> volumeGroupProductClients,
            Provider<VolumeSoldForArticleAndClientRepository> volumeSoldRepository,
            Provider<updaterutils.UpdaterUtils> volumeUpdater) {
        return new VolumeByBuUseCaseFactory(component, volumeSource, volumeRepository, volumeGroupProductClients, volumeSoldRepository, volumeUpdater);
    }

    /**
     * Builds the loader from values already in hand, in the module method's parameter order.
     */
    public static RemoteLoader provideInstance(AppModule component,
            BusinessUnitSourceClientRepository volumeSource,
            BusinessUnitClientRepository volumeRepository,
            GroupProductClientRepository2 volumeGroupProductClients,
            VolumeSoldForArticleAndClientRepository volumeSoldRepository, updaterutils.UpdaterUtils volumeUpdater) {
        // A null return becomes a NullPointerException instead of a null RemoteLoader.
        return Preconditions.checkNotNullFromProvides(component.provideVolumeByBusinessUnitUpdater(volumeSource, volumeRepository, volumeGroupProductClients, volumeSoldRepository, volumeUpdater));
    }
}
