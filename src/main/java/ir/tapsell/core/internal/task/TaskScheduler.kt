/*
 * Runs a task as soon as possible on the shared CPU thread, after the tasks already due there.
 */
package ir.tapsell.core.internal.task

import ir.tapsell.core.internal.cpuExecutor
import ir.tapsell.core.utils.common.millis

internal class TaskScheduler {
	fun schedule(task: () -> Unit) = cpuExecutor(0L.millis(), task)
}
