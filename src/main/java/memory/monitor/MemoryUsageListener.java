/*
 * A JMX notification listener that keeps a memory watcher, a memory pool bean and a logger in
 * public final fields set once by the constructor.
 */
package memory.monitor;

import java.lang.management.MemoryPoolMXBean;

import javax.management.Notification;
import javax.management.NotificationListener;

import tech.kwik.core.log.Logger;
import tech.kwik.core.util.MemoryWatcher;

public final class MemoryUsageListener implements NotificationListener {
	public final MemoryWatcher memoryWatcher;
	public final MemoryPoolMXBean memoryPool;
	public final Logger logger;

	public MemoryUsageListener(MemoryWatcher memoryWatcher, MemoryPoolMXBean memoryPool, Logger logger) {
		this.memoryWatcher = memoryWatcher;
		this.memoryPool = memoryPool;
		this.logger = logger;
	}

	/**
	 * The body is empty, so each notification and its handback are ignored and the stored fields
	 * are not read here.
	 */
	@Override // javax.management.NotificationListener
	public void handleNotification(Notification notification, Object handback) {
	}
}
