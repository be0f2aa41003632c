/*
 * A library exception carrying a message and an optional cause; AdElement.onError logs it with the
 * ad id.
 */
package ir.tapsell.core.internal

internal class TapsellException(message: String, cause: Throwable? = null) : Exception(message, cause)
