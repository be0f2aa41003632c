/*
 * Declares an empty internal class with no state or behaviour.
 */
package ir.tapsell.core.network

internal class NoStandardHeaders
