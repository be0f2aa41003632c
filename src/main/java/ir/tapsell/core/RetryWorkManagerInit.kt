/*
 * Schedules a fresh WorkManagerInitTask on cpuExecutor after retryDelay, reusing the same checker
 * and therefore the same retry count.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.cpuExecutor

internal class RetryWorkManagerInit(
	private val checker: WorkManagerInitChecker
) : () -> Unit {
	override fun invoke() {
		cpuExecutor(WorkManagerInitChecker.retryDelay, WorkManagerInitTask(checker))
	}
}
