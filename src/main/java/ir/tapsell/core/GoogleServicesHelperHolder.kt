/*
 * Hands out one GoogleServicesHelper, created on the first get; a value set into instance
 * beforehand is returned instead.
 */
package ir.tapsell.core

import ir.tapsell.core.utils.GoogleServicesHelper
import ir.tapsell.core.utils.common.di.Provider

internal object GoogleServicesHelperHolder : Provider<GoogleServicesHelper> {
	@JvmField
	var instance: GoogleServicesHelper? = null

	override fun get(): GoogleServicesHelper =
		instance ?: GoogleServicesHelper().also { instance = it }
}
