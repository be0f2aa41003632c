/*
 * Hands out one CoreLifecycle, created on the first get. All callers must share it, because queued
 * waiters run only when that same instance is told WorkManager is ready.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.CoreLifecycle
import ir.tapsell.core.utils.common.di.Provider

internal object CoreLifecycleHolder : Provider<CoreLifecycle> {
	@JvmField
	var instance: CoreLifecycle? = null

	override fun get(): CoreLifecycle =
		instance ?: CoreLifecycle().also { instance = it }
}
