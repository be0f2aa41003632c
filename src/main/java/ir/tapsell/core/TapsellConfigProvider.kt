/*
 * Fetches the SDK config for the app id on the CPU thread and saves it into CoreConfig. A null
 * body, as from a 404, leaves the stored config untouched, so an earlier fetch's values survive a
 * failed one.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.internal.task.TaskScheduler

internal class TapsellConfigProvider(
	private val userIdService: UserIdService,
	private val coreConfig: CoreConfig,
	private val taskScheduler: TaskScheduler
) {
	fun start() {
		taskScheduler.schedule {
			userIdService.getSdkConfig(coreConfig.appId)?.let { coreConfig.update(it) }
		}
	}
}
