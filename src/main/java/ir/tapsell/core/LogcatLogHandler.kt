/*
 * Writes one logcat entry per call. The tag is the tags joined with ", ", so [Billboard, Utils]
 * becomes "Billboard, Utils". Each data pair appends "\n  key: value" to the message, for example
 * "\n  Ad Id: ad", and a stack trace follows when a throwable is given.
 */
package ir.tapsell.core

import android.util.Log

internal class LogcatLogHandler {
	fun log(level: Int, tags: List<String>, message: String, throwable: Throwable?, data: List<Pair<*, *>>) {
		val pairs = data.joinToString("") { "\n  ${it.first}: ${it.second}" }
		Log.println(level, tags.joinToString(), message + pairs + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
	}
}
