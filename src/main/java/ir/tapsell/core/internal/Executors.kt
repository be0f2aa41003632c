/*
 * cpuExecutor runs tasks one at a time, in order of due time, on one shared background thread;
 * uiExecutor posts tasks to the main looper.
 */
package ir.tapsell.core.internal

import android.os.Handler
import android.os.Looper
import ir.tapsell.core.utils.common.Time
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A single thread makes tasks with equal delay run in submission order; the tests' drainCpu relies
 * on this to wait for earlier work.
 */
private val cpuThread = Executors.newSingleThreadScheduledExecutor()

internal fun cpuExecutor(delay: Time, task: () -> Unit) {
	cpuThread.schedule(Runnable(task), delay.millis, TimeUnit.MILLISECONDS)
}

internal fun uiExecutor(task: () -> Unit) {
	Handler(Looper.getMainLooper()).post(task)
}
