/*
 * Holds two static executors sized from the processor count and created once, when the class
 * loads. execute submits to the network pool only.
 */
package app.http;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    public static ThreadPoolExecutor cpuExecutor;
    public static ThreadPoolExecutor networkExecutor;
    public static boolean initialized;
    public static int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    static {
        init();
    }

    public static void execute(Runnable runnable) {
        networkExecutor.execute(runnable);
    }

    public static void init() {
        if (initialized) return;
        // The queues are unbounded, so neither pool grows past its core size. With 8 processors,
        // the network pool runs 35 threads, and its maximum of 51 is never reached.
        cpuExecutor = new ThreadPoolExecutor(cpuCount * 4, cpuCount * 6, 1L, keepAliveUnit, new LinkedBlockingQueue<Runnable>());
        networkExecutor = new ThreadPoolExecutor(cpuCount * 4 + 3, cpuCount * 6 + 3, 1L, keepAliveUnit, new LinkedBlockingQueue<Runnable>());
        initialized = true;
    }
}
