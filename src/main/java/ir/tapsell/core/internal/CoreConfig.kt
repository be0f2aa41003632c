/*
 * Keeps app id and base URL in memory and the server-sent SDK config as a JSON string in
 * TapsellStorage. update overwrites the whole map rather than merging, and getTime parses the
 * stored JSON again on every call. appId and baseUrl throw if read before CoreInitializer sets
 * them.
 */
package ir.tapsell.core.internal

import com.squareup.moshi.Types
import ir.tapsell.core.moshi.TapsellMoshi
import ir.tapsell.core.utils.common.Time
import ir.tapsell.core.utils.common.millis

internal class CoreConfig(moshi: TapsellMoshi, storage: TapsellStorage) {
	lateinit var appId: String
	lateinit var baseUrl: String

	/**
	 * Persisted under "tapsell_sdk_config"; "{}" before any update, which parses to an empty map
	 * so every getTime gives its default.
	 */
	private var sdkConfig by storage.storedString("tapsell_sdk_config", "{}")
	private val adapter = moshi.moshi.adapter<Map<String, Any>>(
		Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
	)

	fun update(values: Map<String, Any>) {
		sdkConfig = adapter.toJson(values)
	}

	/**
	 * Moshi reads JSON numbers into Any as Double, hence the Number cast and toLong. For example,
	 * {"impressionRecheckInterval":1234} gives Time(1234), and 12.7 would give Time(12). A missing
	 * key or a non-number value gives default.
	 */
	fun getTime(key: String, default: Time): Time =
		(adapter.fromJson(sdkConfig)?.get(key) as? Number)?.toLong()?.millis() ?: default
}
