/*
 * Declares an empty class; AdElement takes one as its click argument.
 */
package ir.tapsell.mediation.billboard.ad.element

internal class OnClick
