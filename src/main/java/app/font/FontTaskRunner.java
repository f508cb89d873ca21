/*
 * Runs font work off the calling thread. newFontExecutor builds a pool that never holds more than
 * one worker, queues further tasks in an unbounded deque and lets an idle worker end after the
 * given timeout. runAsync hands a task to an executor and delivers its result back on the caller's
 * Handler through CallbackRunnable, while runWithTimeout blocks the caller until the result
 * arrives or the limit passes. Worker threads come from PriorityThreadFactory, which applies the
 * requested process priority from inside each new thread.
 */
package app.font;

import android.os.Handler;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FontTaskRunner {

    public static ThreadPoolExecutor newFontExecutor(String threadPrefix, int priority,
                                                     int threadTimeoutMillis) {
        PriorityThreadFactory priorityThreadFactory =
                new PriorityThreadFactory(threadPrefix, priority);
        // Core size 0 with maximum 1: because the unbounded deque never refuses a task,
        // ThreadPoolExecutor only adds a thread when none is running, so tasks run one at a time
        // in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, threadTimeoutMillis,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(),
                priorityThreadFactory);
        // Lets the pool release every idle thread after threadTimeoutMillis; ThreadPoolExecutor
        // throws IllegalArgumentException here if that timeout is zero or negative.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static <T> void runAsync(
            @NonNull Executor executor,
            @NonNull final Callable<T> callable,
            @NonNull final Consumer<T> consumer) {
        Handler currentThreadHandler;
        // The Handler is obtained here, on the submitting thread and before execute, so the
        // callback is posted back to that thread rather than to the worker.
        currentThreadHandler = CallingThreadHandler.create();
        executor.execute(new CallbackRunnable<>(currentThreadHandler, callable, consumer));
    }

    public static <T> T runWithTimeout(@NonNull ExecutorService executor,
                                @NonNull final Callable<T> callable,
                                final int timeoutInMillis)
            throws InterruptedException {
        // The caller blocks in get; on a timeout the submitted task is not cancelled and keeps its
        // place on the executor.
        final Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutInMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // A failure thrown by the callable reaches the caller as an unchecked RuntimeException
            // wrapping the ExecutionException.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            // A timeout is reported as an interruption.
            throw new InterruptedException("timeout");
        }
    }

    /**
     * Simple Runnable for running a task off the calling thread, and posting the result back
     * through the given Handler. A failing task posts null.
     */
    public static class CallbackRunnable<T> implements Runnable {
        public Consumer<T> callback;
        public Callable<T> task;
        public Handler handler;

        public CallbackRunnable(Handler handler, Callable<T> task, Consumer<T> callback) {
            this.task = task;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            // Any Exception from the task leaves result null, so the callback still receives a
            // value, null on failure.
            T result = null;
            try {
                result = task.call();
            } catch (Exception e) {
                // delivered as null below
            }
            final T callbackResult = result;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.accept(callbackResult);
                }
            });
        }
    }

    public static class PriorityThreadFactory implements ThreadFactory {
        public int priority;
        public String threadName;

        public PriorityThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, threadName, priority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority with no thread id affects the calling thread, so it
                // must run here, on the new thread itself, before the task starts.
                Process.setThreadPriority(priority);
                super.run();
            }
        }
    }
}
