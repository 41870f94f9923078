/*
 * Turns the clock into ids that keep rising even when several are made in one millisecond.
 */
package com.garberia.util.user;

import java.util.concurrent.atomic.AtomicLong;

/** Ids that differ from every earlier one: the time in milliseconds, raised past the last id. */
public final class SessionUtil {
	private static final AtomicLong last = new AtomicLong();

	public static String generateId() {
		long now = System.currentTimeMillis();
		// With last at 1000 and now at 1000 the id is 1001; with now at 1005 it is 1005.
		return String.valueOf(last.updateAndGet(previous -> Math.max(previous + 1, now)));
	}
}
