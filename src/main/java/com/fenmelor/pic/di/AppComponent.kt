package com.fenmelor.pic.di

import com.fenmelor.pic.model.MyApp
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
interface AppComponent : AndroidInjector<MyApp> {

    /**
     * Receives the application instance before build() creates the component.
     */
    interface Builder {

        fun setApplication(application: MyApp): Builder

        fun build(): AppComponent
    }
}
