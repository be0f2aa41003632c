/*
 * Reads Settings.Secure.ANDROID_ID; CoreTest sets it to "device", which yields the user id
 * "app:device".
 */
package ir.tapsell.core.utils

import android.content.Context
import android.provider.Settings

internal class DeviceIdHelper(private val context: Context) {
	fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
