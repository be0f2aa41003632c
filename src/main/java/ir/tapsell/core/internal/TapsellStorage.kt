/*
 * Wraps a private SharedPreferences file named "tapsell_storage" and hands out String delegates,
 * each bound to one key, for use with `by` as CoreConfig does. Reads go to preferences every time,
 * so nothing is cached in the delegate.
 */
package ir.tapsell.core.internal

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class TapsellStorage(context: Context) {
	private val preferences = context.getSharedPreferences("tapsell_storage", Context.MODE_PRIVATE)

	fun storedString(key: String, default: String) = object : ReadWriteProperty<Any?, String> {
		override fun getValue(thisRef: Any?, property: KProperty<*>): String =
			preferences.getString(key, default) ?: default

		override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
			// apply() updates the in-memory preferences at once and writes to disk in the
			// background. A later read, even through another TapsellStorage on the same context,
			// sees the new value, which the tests rely on.
			preferences.edit().putString(key, value).apply()
		}
	}
}
