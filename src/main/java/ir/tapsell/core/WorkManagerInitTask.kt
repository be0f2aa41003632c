/*
 * Checks whether WorkManager can be obtained and, if so, tells the core lifecycle it is
 * initialized. On failure, it reschedules itself through RetryWorkManagerInit, up to two times,
 * before logging an error.
 */
package ir.tapsell.core

import androidx.work.WorkManager
import ir.tapsell.core.internal.cpuExecutor
import ir.tapsell.core.internal.log.Tlog

internal class WorkManagerInitTask(
	private val checker: WorkManagerInitChecker
) : () -> Unit {
	override fun invoke() {
		try {
			// Throws if WorkManager has not been initialized yet
			WorkManager.getInstance(checker.context)
			Tlog.trace(LogTag.T_INIT, "WorkManager is initialized.")
			checker.coreLifecycle.workManagerInitialized()
		} catch (e: Exception) {
			// retryCount lives on the shared checker, so failures at counts 0 and 1 reschedule and
			// a failure at count 2 logs the error, giving three checks in all.
			if (checker.retryCount < 2) {
				// Each retry passes retryDelay to cpuExecutor here and again in
				// RetryWorkManagerInit, so two delays are given before the next check.
				checker.retryCount++
				cpuExecutor(WorkManagerInitChecker.retryDelay, RetryWorkManagerInit(checker))
			} else
				Tlog.error(
					LogTag.T_TAPSELL, LogTag.T_INIT,
					"WorkManager is needed by Tapsell library but is not initialized. It's probably because you have disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider"
				)
		}
	}
}
