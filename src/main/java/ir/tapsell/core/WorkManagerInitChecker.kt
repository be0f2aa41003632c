/*
 * Carries the state WorkManagerInitTask needs across attempts: the lifecycle to notify, the
 * context, the delay between scheduling hops and a mutable retry count.
 */
package ir.tapsell.core

import android.content.Context
import ir.tapsell.core.internal.CoreLifecycle
import ir.tapsell.core.utils.common.millis

internal class WorkManagerInitChecker(
	val coreLifecycle: CoreLifecycle,
	val context: Context
) {

	companion object {
		val retryDelay = 1000L.millis()
	}

	var retryCount = 0
}
