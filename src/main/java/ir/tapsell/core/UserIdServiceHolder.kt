/*
 * Hands out one UserIdService built on the shared ServiceGenerator and DeviceIdHelper, creating
 * either on first get if needed.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider

internal object UserIdServiceHolder : Provider<UserIdService> {
	@JvmField
	var instance: UserIdService? = null

	override fun get(): UserIdService =
		instance ?: UserIdService(ServiceGeneratorHolder.get(), DeviceIdHelperHolder.get()).also { instance = it }
}
