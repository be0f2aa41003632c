/*
 * Runs actions only once WorkManager is reported ready. Before that, waitForWorkManager queues
 * them; workManagerInitialized marks the state and runs the queue in order on its caller's thread.
 * Both methods are synchronized, so no action can be queued after the queue is drained and then be
 * lost.
 */
package ir.tapsell.core.internal

import ir.tapsell.core.utils.common.LifecycleState

internal class CoreLifecycle {
	private val workManager = LifecycleState()
	private val waitingForWorkManager = ArrayList<() -> Unit>()

	@Synchronized
	fun workManagerInitialized() {
		workManager.complete()
		// Actions run while the lock is held, so an action that calls waitForWorkManager re-enters
		// and runs at once, since the state is already complete.
		waitingForWorkManager.forEach { it() }
		waitingForWorkManager.clear()
	}

	@Synchronized
	fun waitForWorkManager(action: () -> Unit) {
		if (workManager.isCompleted()) action() else waitingForWorkManager.add(action)
	}
}
