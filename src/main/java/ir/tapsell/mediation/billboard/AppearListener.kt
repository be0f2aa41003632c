/*
 * A fun interface, so a Kotlin lambda such as { appeared = true } can be passed as onAppeared.
 */
package ir.tapsell.mediation.billboard

internal fun interface AppearListener {
    operator fun invoke()
}
