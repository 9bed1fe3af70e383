/*
 * A ThreadPoolExecutor subclass that AsyncExecutor builds. It passes its pool settings unchanged
 * to the standard constructor and adds no behavior of its own.
 */
package app.statistic.log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskThreadPoolExecutor extends ThreadPoolExecutor {
    public TaskThreadPoolExecutor(AsyncExecutor asyncExecutor, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    @Override
    public void execute(Runnable command) {
        // Delegates unchanged, so queuing, thread growth and the rejection handler follow the
        // standard ThreadPoolExecutor rules.
        super.execute(command);
    }
}
