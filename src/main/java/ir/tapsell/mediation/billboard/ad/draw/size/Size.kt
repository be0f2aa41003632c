/*
 * Declares an empty class; AdElement takes one as its size argument.
 */
package ir.tapsell.mediation.billboard.ad.draw.size

internal class Size
