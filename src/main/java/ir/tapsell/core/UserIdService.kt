/*
 * Makes blocking Retrofit calls for the user id and the SDK config. Each call builds a fresh
 * UserIdApi through ServiceGenerator and runs it with execute() on the caller's thread, so callers
 * run it on the CPU thread. It returns the parsed body, or null for a non-2xx response; network
 * errors throw.
 */
package ir.tapsell.core

import ir.tapsell.core.network.ServiceGenerator
import ir.tapsell.core.network.model.UserIdRequest
import ir.tapsell.core.utils.DeviceIdHelper

internal class UserIdService(
	private val serviceGenerator: ServiceGenerator,
	private val deviceIdHelper: DeviceIdHelper
) {
	private fun api() = serviceGenerator.createService(UserIdApi::class.java)

	fun postUserInfo(appId: String) =
		api().postUserInfo(appId, UserIdRequest(deviceIdHelper.getDeviceId())).execute().body()

	fun getSdkConfig(appId: String) = api().getSdkConfig(appId).execute().body()
}
