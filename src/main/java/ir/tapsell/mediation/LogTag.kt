/*
 * Tag for show-related log entries, joined with any other tags by LogcatLogHandler.
 */
package ir.tapsell.mediation

internal object LogTag {
    const val T_SHOW = "Show"
}
