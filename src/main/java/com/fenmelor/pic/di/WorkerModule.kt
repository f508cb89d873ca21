package com.fenmelor.pic.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.repository2.PendingItemRepository
import app.rewards.repo.RewardsTransactionDataSource
import app.rewards.repository2.RewardsTransactionRepository
import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.job.LostNotificationsJob
import com.fenmelor.pic.job.RefreshTokenJob
import com.fenmelor.pic.job.RewardsTransactionsJob
import com.fenmelor.pic.services.firebaseMessagingService.handlers.firebaseNotification.FirebaseLostNotificationsHandler
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass

/** Map key of the worker map DaggerWorkerFactory reads. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class WorkerKey(val value: KClass<out ListenableWorker>)

/** Builds RefreshTokenJob with the credentials repository it refreshes the token through. */
class RefreshTokenJobFactory @Inject constructor(private val auth: Provider<CredencialesRepository>) : ChildWorkerFactory {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
        RefreshTokenJob(appContext, workerParameters, auth.get())
}

/** Builds RewardsTransactionsJob with the transaction and balance sources it syncs (internal: its source is). */
internal class RewardsTransactionsJobFactory @Inject constructor(
    private val transactions: Provider<RewardsTransactionRepository>,
    private val balance: Provider<RewardsTransactionDataSource>,
) : ChildWorkerFactory {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
        RewardsTransactionsJob(appContext, workerParameters, transactions.get(), balance.get())
}

/** Builds LostNotificationsJob with the pending-notification store and the handler that shows them. */
class LostNotificationsJobFactory @Inject constructor(
    private val notifications: Provider<PendingItemRepository>,
    private val handler: Provider<FirebaseLostNotificationsHandler>,
) : ChildWorkerFactory {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
        LostNotificationsJob(appContext, workerParameters, notifications.get(), handler.get())
}

/**
 * MyApp.getWorkManagerConfiguration hands WorkManager the injected WorkerFactory: DaggerWorkerFactory
 * over the jobs below. RewardsTransactionsJob's sources are the app.rewards implementations.
 */
@Module
abstract class WorkerModule {

    @Binds
    abstract fun bindWorkerFactory(factory: DaggerWorkerFactory): WorkerFactory

    /** Declares the worker map, so DaggerWorkerFactory gets it (possibly empty) however many jobs bind into it. */
    @Multibinds
    abstract fun workerFactories(): Map<Class<out ListenableWorker>, ChildWorkerFactory>

    @Binds @IntoMap @WorkerKey(RefreshTokenJob::class)
    abstract fun refreshTokenJob(factory: RefreshTokenJobFactory): ChildWorkerFactory

    @Binds @IntoMap @WorkerKey(RewardsTransactionsJob::class)
    internal abstract fun rewardsTransactionsJob(factory: RewardsTransactionsJobFactory): ChildWorkerFactory

    @Binds @IntoMap @WorkerKey(LostNotificationsJob::class)
    abstract fun lostNotificationsJob(factory: LostNotificationsJobFactory): ChildWorkerFactory
}
