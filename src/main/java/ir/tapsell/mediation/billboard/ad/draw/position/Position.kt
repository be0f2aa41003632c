/*
 * Declares an empty class; AdElement takes one as its position argument.
 */
package ir.tapsell.mediation.billboard.ad.draw.position

internal class Position
