/*
 * Dagger singleton root component that injects MyApp through AndroidInjector, with its bindings
 * drawn from the listed modules.
 */
package com.fenmelor.pic.di

import com.fenmelor.pic.model.MyApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetworkModule::class,
        InjectorBindingsModule::class,
        ViewModelModule::class,
        WorkerModule::class,
    ]
)
interface AppComponent : AndroidInjector<MyApp> {

    @Component.Builder
    interface Builder {

        /**
         * The MyApp instance is bound at build time, so modules can inject it.
         */
        @BindsInstance
        fun application(application: MyApp): Builder

        fun build(): AppComponent
    }
}
