/*
 * Routes log calls to the shared LogcatLogHandler at debug, warn or error level, sorting the
 * vararg arguments by type rather than by position.
 */
package ir.tapsell.core.internal.log

import android.util.Log
import ir.tapsell.core.LogcatLogHandlerHolder

// Takes an optional source, tags, the message, an optional Throwable, then "Key" to value pairs.
internal object Tlog {
	fun trace(vararg args: Any) = log(Log.DEBUG, args)

	fun warn(vararg args: Any) = log(Log.WARN, args)

	fun error(vararg args: Any) = log(Log.ERROR, args)

	private fun log(level: Int, args: Array<out Any>) {
		// Example: error(BillboardLogSource, "Utils", "Element error.", e, "Ad Id" to "ad") gives
		// the tags [Billboard, Utils], the message "Element error.", throwable e and one pair.
		// Non-string tags come before string ones wherever they appear. Only the first Throwable
		// is kept, and a call with no String argument throws on last().
		val texts = args.filterIsInstance<String>()
		LogcatLogHandlerHolder.get().log(
			level,
			args.filter { it !is String && it !is Throwable && it !is Pair<*, *> }.map { it.toString() } + texts.dropLast(1),
			texts.last(),
			args.filterIsInstance<Throwable>().firstOrNull(),
			args.filterIsInstance<Pair<*, *>>()
		)
	}
}
