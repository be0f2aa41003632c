/*
 * Declares an empty class; AdElement takes one as its visibility argument.
 */
package ir.tapsell.mediation.billboard.ad.draw.visibility

internal class Visibility
