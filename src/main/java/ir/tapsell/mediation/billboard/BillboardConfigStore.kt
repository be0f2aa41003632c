/*
 * Reads billboard timings, such as impressionRecheckInterval, from the core's stored SDK config,
 * falling back to default.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.internal.CoreConfig
import ir.tapsell.core.utils.common.Time

internal class BillboardConfigStore(private val coreConfig: CoreConfig) {
    fun getTime(key: String, default: Time): Time = coreConfig.getTime(key, default)
}
