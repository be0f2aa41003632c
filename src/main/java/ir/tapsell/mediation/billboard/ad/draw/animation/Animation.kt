/*
 * One float property animation: property is an ObjectAnimator property name such as "alpha", and
 * duration is in milliseconds.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation

internal class Animation(val property: String, val from: Float, val to: Float, val duration: Long)
