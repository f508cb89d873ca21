/*
 * WorkManager factory that maps a worker class name to a Dagger-provided ChildWorkerFactory and
 * delegates creation to it.
 */
package com.fenmelor.pic.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DaggerWorkerFactory @Inject constructor(private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>) :
    WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        return try {
            // Picks the first map key that is the named class or a subtype of it, so map order
            // decides between several matches.
            val factoryEntry = workerFactories.entries.firstOrNull {
                Class.forName(workerClassName).isAssignableFrom(it.key)
            }
            val factory = factoryEntry?.value?: throw IllegalArgumentException("unknown model class $workerClassName")
            return factory.get().createWorker(appContext, workerParameters)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
