package com.fenmelor.pic.rewards;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.fenmelor.pic.model.MyApp;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Builds a job the way WorkManager does when it is due: through the WorkerFactory MyApp hands WorkManager. */
final class RewardsJobRunner {
    private RewardsJobRunner() {
    }

    static ListenableWorker create(MyApp app, Class<? extends ListenableWorker> job) {
        Executor executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                app.getWorkManagerConfiguration().getWorkerFactory(), null, null);
        return app.getWorkManagerConfiguration().getWorkerFactory().createWorkerWithDefaultFallback(app, job.getName(), params);
    }
}
