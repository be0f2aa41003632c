/*
 * Shares one BillboardConfigStore over the CoreConfig from coreComponent. startCore clears it, so
 * each test sees its fresh CoreConfig.
 */
package ir.tapsell.mediation.billboard

import ir.tapsell.core.utils.common.di.Provider

internal class BillboardConfigStoreProvider : Provider<BillboardConfigStore> {
    override fun get(): BillboardConfigStore = Companion.get()

    companion object {
        var instance: BillboardConfigStore? = null

        fun get(): BillboardConfigStore = instance ?: BillboardConfigStore(coreComponent.tapsellConfig()).also { instance = it }
    }
}
