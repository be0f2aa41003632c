/*
 * Wraps a duration in milliseconds. @JvmName keeps millis(Long) from clashing with Long.millis,
 * since both compile to a static millis(long).
 */
package ir.tapsell.core.utils.common

internal data class Time(val millis: Long)

internal fun Long.millis(): Time = Time(this)

@JvmName("millisOf")
internal fun millis(value: Long): Time = Time(value)
