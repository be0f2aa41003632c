/*
 * Declares an empty class, kept as one shared instance by DeviceInfoHelperHolder.
 */
package ir.tapsell.core.utils

internal class DeviceInfoHelper
