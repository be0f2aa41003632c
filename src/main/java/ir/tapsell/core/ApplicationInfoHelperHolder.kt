/*
 * Hands out one shared ApplicationInfoHelper, created on the first get and cached in instance;
 * setting instance beforehand replaces it.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.ApplicationInfoHelper
import ir.tapsell.core.utils.common.di.Provider

internal object ApplicationInfoHelperHolder : Provider<ApplicationInfoHelper> {
	@JvmField
	var instance: ApplicationInfoHelper? = null

	override fun get(): ApplicationInfoHelper =
		instance ?: ApplicationInfoHelper().also { instance = it }
}
