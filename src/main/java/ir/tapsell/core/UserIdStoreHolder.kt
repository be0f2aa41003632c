/*
 * Lazily creates one UserIdStore over the shared storage and caches it in instance.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider

internal object UserIdStoreHolder : Provider<UserIdStore> {
	@JvmField
	var instance: UserIdStore? = null

	override fun get(): UserIdStore =
		instance ?: UserIdStore(TapsellStorageHolder.get()).also { instance = it }
}
