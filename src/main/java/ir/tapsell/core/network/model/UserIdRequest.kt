/*
 * Body of the user-info POST, which Moshi writes as {"deviceId": ...}.
 */
package ir.tapsell.core.network.model

internal data class UserIdRequest(val deviceId: String)
