/*
 * canShow returns PowerManager.isInteractive, so an ad counts as showable only while the screen is
 * interactive.
 */
package ir.tapsell.mediation.billboard

import android.content.Context
import android.os.PowerManager

internal class OnboardAd {
    fun canShow(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}
