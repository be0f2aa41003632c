/*
 * toString gives "Billboard", which Tlog turns into the first log tag.
 */
package ir.tapsell.mediation.billboard

internal object BillboardLogSource {
    override fun toString() = "Billboard"
}
