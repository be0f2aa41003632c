/*
 * Declares the Retrofit endpoints for fetching an app's SDK config as a map and for posting user
 * info, with the app id sent in a header.
 */
package ir.tapsell.core

import ir.tapsell.core.network.model.UserIdRequest
import ir.tapsell.core.network.model.UserIdResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

internal interface UserIdApi {

	@GET("/api/v1/sdk-config/{appId}")
	fun getSdkConfig(@Path("appId") appId: String): Call<Map<String, Any>?>

	@POST("api/v1/user/info")
	fun postUserInfo(
		@Header("app-id") appId: String,
		@Body body: UserIdRequest
	): Call<UserIdResponse>
}
