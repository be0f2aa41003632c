/*
 * Holds one Moshi that adapts Kotlin classes by reflection through KotlinJsonAdapterFactory.
 */
package ir.tapsell.core.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class TapsellMoshi {
	val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
