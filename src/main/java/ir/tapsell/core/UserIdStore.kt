/*
 * Persists the user id in storage under the key tapsell_user_id; reads and writes go through the
 * delegated id property.
 */
package ir.tapsell.core

import ir.tapsell.core.internal.TapsellStorage

internal class UserIdStore(tapsellStorage: TapsellStorage) {
	val userIdItem = tapsellStorage.storedString(
		"tapsell_user_id",
		""
	)

	var id by userIdItem
}
