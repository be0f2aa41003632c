/*
 * Holds the application context that CoreInitializer.initialize stores; get throws if it is called
 * before that.
 */
package ir.tapsell.core

import android.content.Context
import ir.tapsell.core.utils.common.di.Provider

internal object ContextHolder : Provider<Context> {
	@JvmField
	var instance: Context? = null

	override fun get(): Context = instance!!
}
