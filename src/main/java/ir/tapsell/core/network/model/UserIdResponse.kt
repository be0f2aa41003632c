/*
 * Parsed reply to the user-info POST; its userId is what UserIdProvider stores.
 */
package ir.tapsell.core.network.model

internal data class UserIdResponse(val userId: String)
