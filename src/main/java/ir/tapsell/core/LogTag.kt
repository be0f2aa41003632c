/*
 * Log tags for Tlog calls; LogcatLogHandler joins a message's tags with ", " into one logcat tag.
 */
package ir.tapsell.core

internal object LogTag {
	const val T_INIT = "Init"
	const val T_TAPSELL = "Tapsell"
	const val T_UTILS = "Utils"
}
