/*
 * Obtains a user id once and keeps it in UserIdStore. If an id is already stored, start does
 * nothing. Otherwise it waits for WorkManager, then posts the device id on the CPU thread and
 * stores the returned id. A null body stores nothing, so a later start tries again.
 */
package ir.tapsell.core.user

import ir.tapsell.core.UserIdService
import ir.tapsell.core.UserIdStore
import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.internal.CoreLifecycle
import ir.tapsell.core.internal.task.TaskScheduler

internal class UserIdProvider(
	private val coreLifecycle: CoreLifecycle,
	private val userIdService: UserIdService,
	private val userIdStore: UserIdStore,
	private val taskScheduler: TaskScheduler,
	private val coreConfig: CoreConfig
) {
	val userId get() = userIdStore.id

	fun start() {
		// An empty id counts as none stored, so only a non-empty id skips the request.
		if (userIdStore.id.isNotEmpty()) return
		coreLifecycle.waitForWorkManager {
			taskScheduler.schedule {
				userIdService.postUserInfo(coreConfig.appId)?.let { userIdStore.id = it.userId }
			}
		}
	}
}
