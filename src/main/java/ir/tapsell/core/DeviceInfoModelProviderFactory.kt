/*
 * Unlike the holders, caches nothing: every get returns a new DeviceInfoModelProvider instance.
 */
package ir.tapsell.core

import ir.tapsell.core.network.model.DeviceInfoModelProvider
import ir.tapsell.core.utils.common.di.Provider

internal object DeviceInfoModelProviderFactory : Provider<DeviceInfoModelProvider> {
	override fun get(): DeviceInfoModelProvider = DeviceInfoModelProvider()
}
