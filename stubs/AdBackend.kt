// Stand-in for the ad backend, a server that can't be had here: answers the library's two calls.
package ir.tapsell.stubs

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class AdBackend : Dispatcher() {
    val configs = HashMap<String, Map<String, Any>>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path
        val body = if (request.method == "POST" && path == "/api/v1/user/info") {
            val deviceId = JSONObject(request.body.readUtf8()).getString("deviceId")
            mapOf("userId" to "${request.getHeader("app-id")}:$deviceId")
        } else if (request.method == "GET" && path.startsWith("/api/v1/sdk-config/")) {
            configs[path.removePrefix("/api/v1/sdk-config/")]
        } else null
        return body?.let { MockResponse().setBody(JSONObject(it).toString()) } ?: MockResponse().setResponseCode(404)
    }
}
