/*
 * Hands out one TaskScheduler; all schedulers post to the same file-level single thread declared
 * in Executors.kt.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.task.TaskScheduler
import ir.tapsell.core.utils.common.di.Provider

internal object TaskSchedulerHolder : Provider<TaskScheduler> {
	@JvmField
	var instance: TaskScheduler? = null

	override fun get(): TaskScheduler =
		instance ?: TaskScheduler().also { instance = it }
}
