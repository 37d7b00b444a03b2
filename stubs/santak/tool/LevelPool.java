/*
 * Stand-in for the maker's santak.tool library: written from its callers only.
 */
package santak.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A fixed number of worker threads that run the submitted jobs in turn. The threads are daemon
 * threads, so they do not keep a program alive.
 */
public class LevelPool
{
	private ExecutorService pool;

	public LevelPool(int threads)
	{
		pool = Executors.newFixedThreadPool(threads, new ThreadFactory()
		{
			public Thread newThread(Runnable r)
			{
				Thread t = new Thread(r);
				t.setDaemon(true);
				return t;
			}
		});
	}

	public void submit(Runnable job)
	{
		pool.execute(job);
	}
}
