/*
 * Builds a DaggerWorkerFactory from a map that links each ListenableWorker subclass to a provider
 * of ChildWorkerFactory. Unlike the module-backed factories, get() constructs the result directly
 * with new. Each call therefore yields a fresh DaggerWorkerFactory around the map the provider
 * returns, and no null check is applied.
 */
package com.fenmelor.pic.di;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class WorkerMapFactory implements Factory<DaggerWorkerFactory> {
    /**
     * Resolved only inside get(), so the map is read at call time rather than when this factory is
     * created.
     */
    public final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerProviders;

    public WorkerMapFactory(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> provider) {
        this.workerProviders = provider;
    }

    public static WorkerMapFactory create(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> provider) {
        return new WorkerMapFactory(provider);
    }

    /**
     * Needs no module: the map alone is passed to the DaggerWorkerFactory constructor.
     */
    public static DaggerWorkerFactory provideInstance(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> map) {
        return new DaggerWorkerFactory(map);
    }

    @Override // javax.inject.Provider
    public DaggerWorkerFactory get() {
        return provideInstance(workerProviders.get());
    }
}
