/*
 * Runs tasks on a thread pool whose work queue holds at most 100 waiting tasks, and computes a
 * suggested pool size from the CPU count when the class loads. Before each task runs, its worker
 * thread takes and releases the shared lock. A task therefore cannot start while another thread
 * holds that lock.
 */
package app.executor;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class BoundedThreadPool extends ThreadPoolExecutor {
    public static final int poolSize;
    public final ReentrantLock lock = new ReentrantLock();

    static {
        // Counts entries under the cpu sysfs directory whose whole name is cpu plus digits. A null
        // listing or a SecurityException leaves 0, which falls back to availableProcessors.
        // Example: 4 CPUs give 2*4+1 = 9.
        Pattern compile = Pattern.compile("cpu[0-9]+");
        int i = 0;
        try {
            File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter(compile));
            if (listFiles != null) {
                i = listFiles.length;
            }
        } catch (SecurityException unused) {
        }
        if (i <= 0) {
            i = Runtime.getRuntime().availableProcessors();
        }
        poolSize = i > 0 ? (i * 2) + 1 : 1;
    }

    public BoundedThreadPool(int i, int i2) {
        // ThreadPoolExecutor adds threads beyond the core count only once the 100-slot queue is
        // full. With keep-alive at 0 ms, those extra threads end as soon as they are idle.
        super(i, i2, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
        this.lock.newCondition();
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        reentrantLock.unlock();
    }
}
