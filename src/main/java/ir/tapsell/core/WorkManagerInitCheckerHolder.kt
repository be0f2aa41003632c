/*
 * Lazily creates the shared WorkManagerInitChecker from the lifecycle and context holders, and
 * caches it in instance.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider

internal object WorkManagerInitCheckerHolder : Provider<WorkManagerInitChecker> {
	@JvmField
	var instance: WorkManagerInitChecker? = null

	override fun get(): WorkManagerInitChecker =
		instance ?: WorkManagerInitChecker(
			CoreLifecycleHolder.get(),
			ContextHolder.get()
		).also { instance = it }
}
