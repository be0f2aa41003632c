/*
 * Shared get contract: the holders cache their value, while DeviceInfoModelProviderFactory builds
 * a new one each time.
 */
package ir.tapsell.core.utils.common.di

internal interface Provider<T> {
	fun get(): T
}
