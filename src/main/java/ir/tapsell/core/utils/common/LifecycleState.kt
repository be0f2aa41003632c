/*
 * A one-way flag: it starts false and complete sets it true for good. It has no locking of its
 * own; CoreLifecycle guards it.
 */
package ir.tapsell.core.utils.common

internal class LifecycleState {
	private var completed = false

	fun isCompleted() = completed

	fun complete() {
		completed = true
	}
}
