/*
 * Hands out one DeviceInfoHelper, created on the first get and cached in instance for every later
 * call.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.DeviceInfoHelper
import ir.tapsell.core.utils.common.di.Provider

internal object DeviceInfoHelperHolder : Provider<DeviceInfoHelper> {
	@JvmField
	var instance: DeviceInfoHelper? = null

	override fun get(): DeviceInfoHelper =
		instance ?: DeviceInfoHelper().also { instance = it }
}
