/*
 * Hands out the one LogcatLogHandler that every Tlog call writes through, created on first use.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.common.di.Provider

internal object LogcatLogHandlerHolder : Provider<LogcatLogHandler> {
	@JvmField
	var instance: LogcatLogHandler? = null

	override fun get(): LogcatLogHandler =
		instance ?: LogcatLogHandler().also { instance = it }
}
