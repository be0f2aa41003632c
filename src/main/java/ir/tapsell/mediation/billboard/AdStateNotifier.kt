/*
 * Holds billboard state shared through AdStateNotifierProvider: LifecycleState flags keyed by
 * string, and the impression callback. That callback must be set before it is read, or lateinit
 * throws.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.LifecycleState
import java.util.function.Consumer

internal class AdStateNotifier {
    val lifecycleStates = HashMap<String, LifecycleState>()

    lateinit var impressionCallback: Consumer<String>
}
