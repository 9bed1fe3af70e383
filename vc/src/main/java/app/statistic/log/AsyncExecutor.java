/*
 * Runs background tasks on one thread pool whose size comes from the processor count. getInstance
 * lazily creates a single AsyncExecutor under a lock. Its constructor builds the pool and stores
 * it in the static executor field. execute and submit forward every task to that field.
 */
package app.statistic.log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncExecutor {
	public static AsyncExecutor instance;
	public static ExecutorService executor;

	public static final int processorCount = Runtime.getRuntime().availableProcessors();
	/**
	 * Keeps core threads at processors minus one, bounded to 2..4. For example, 8 processors give
	 * max(2, min(7, 4)) = 4, and 1 processor gives max(2, min(0, 4)) = 2.
	 */
	public static final int corePoolSize = Math.max(2, Math.min(processorCount - 1, 4));
	public static final int maximumPoolSize = processorCount * 2;
	/**
	 * Holds at most 8 waiting tasks. Once it is full, the pool adds threads up to maximumPoolSize,
	 * and after that each new task goes to DiscardHandler.
	 */
	public static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(8);

	public static final ThreadFactory threadFactory = new ThreadFactory() {
		public final AtomicInteger counter = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "PoolTask #" + counter.getAndIncrement());
		}
	};

	// Rejected tasks are dropped silently.
	public class DiscardHandler implements RejectedExecutionHandler {
		@Override
		public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		}
	}

	public static synchronized AsyncExecutor getInstance() {
		if (instance == null) {
			instance = new AsyncExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}

	public void submit(Runnable task) {
		executor.submit(task);
	}

	public AsyncExecutor() {
		ThreadPoolExecutor threadPoolExecutor = new TaskThreadPoolExecutor(
				this, corePoolSize, maximumPoolSize, 60L, TimeUnit.SECONDS, workQueue, threadFactory, new DiscardHandler());
		// Lets core threads also exit after 60 idle seconds, so an idle pool can shrink to zero
		// threads.
		threadPoolExecutor.allowCoreThreadTimeOut(true);
		// Every construction overwrites this shared static field, and all instances' execute and
		// submit calls use it.
		executor = threadPoolExecutor;
	}
}
