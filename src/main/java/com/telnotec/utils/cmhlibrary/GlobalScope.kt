/*
 * Runs blocks on a process-wide coroutine scope, on the main or IO dispatcher, right away or after
 * a delay. With SupervisorJob, one failing block does not cancel the scope or the other blocks.
 * Each returned Job can be cancelled to stop its own block.
 */
package com.telnotec.utils.cmhlibrary

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 全局协程：主线程/IO 线程执行，或延时后在主线程执行
 */
private val appScope = CoroutineScope(SupervisorJob())

fun globalScopeMain(action: () -> Unit): Job = appScope.launch(Dispatchers.Main) { action() }

fun globalScopeIO(action: () -> Unit): Job = appScope.launch(Dispatchers.IO) { action() }

fun globalDelayPerform(delayMillis: Long, action: () -> Unit): Job = appScope.launch(Dispatchers.Main) {
    // delay suspends without blocking the main thread, and cancelling the Job during the wait
    // skips action.
    delay(delayMillis)
    action()
}

@JvmName("globalDelayPerformAfter")
fun Long.globalDelayPerform(action: () -> Unit): Job = globalDelayPerform(this, action)
