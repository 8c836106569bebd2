/*
 * Runnable with two modes. Mode 0 hands a new mode-1 task with the same context to a single-thread
 * executor; any other mode starts a worker through WorkerHelper with a new WorkResult and the
 * default service type.
 */
package app.worker;

import config.ServiceType;

import work.WorkResult;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int mode;

    public final Context context;

    public BackgroundTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Each mode-0 run builds its own executor; with zero core threads and zero keep-alive,
            // its one thread ends once the queue is empty.
            case 0:
                // Hands the actual work over to a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new BackgroundTask(this.context, 1));
                return;
            default:
                WorkResult workResult = new WorkResult();
                ServiceType type = WorkerHelper.defaultType;
                WorkerHelper.startWorker(this.context, workResult, type, false);
                return;
        }
    }
}
