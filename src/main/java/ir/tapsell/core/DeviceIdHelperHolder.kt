/*
 * Hands out one DeviceIdHelper built on the application context, so the first get must come after
 * CoreInitializer stores that context.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.DeviceIdHelper
import ir.tapsell.core.utils.common.di.Provider

internal object DeviceIdHelperHolder : Provider<DeviceIdHelper> {
	@JvmField
	var instance: DeviceIdHelper? = null

	override fun get(): DeviceIdHelper =
		instance ?: DeviceIdHelper(ContextHolder.get()).also { instance = it }
}
