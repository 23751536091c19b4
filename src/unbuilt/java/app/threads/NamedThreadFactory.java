/*
 * ThreadFactory that gives every thread the same fixed name and the daemon flag set at
 * construction, running the supplied runnable.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        byte[] bytes = Util.a;
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM alive once all non-daemon threads end.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
