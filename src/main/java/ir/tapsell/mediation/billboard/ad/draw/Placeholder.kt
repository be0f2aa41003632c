/*
 * Placeholder color as an ARGB int, which PlaceholderHelper paints as the view background.
 */
package ir.tapsell.mediation.billboard.ad.draw

internal class Placeholder(val color: Int)
