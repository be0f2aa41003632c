/*
 * Declares an empty class; AdElement takes these for appear and optional disappear times.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing

internal class TriggerTime
