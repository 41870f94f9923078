/*
 * Runs every submitted task on one shared cached thread pool, which reuses idle threads and makes
 * new ones when all are busy.
 */
package com.garberia.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's worker threads: network calls and other slow work run here, off the UI thread. */
public final class ThreadPoolManager {
	private static final ExecutorService POOL = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable) {
		POOL.execute(runnable);
	}
}
