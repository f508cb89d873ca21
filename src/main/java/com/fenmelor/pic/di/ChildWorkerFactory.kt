/*
 * Contract for per-worker factories that DaggerWorkerFactory looks up by worker class.
 */
package com.fenmelor.pic.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}
