/*
 * Declares an empty class; DeviceInfoModelProviderFactory makes a new one on each get.
 */
package ir.tapsell.core.network.model

internal class DeviceInfoModelProvider
