package com.lanvavia.app.offline

/**
 * Suspends until OfflineManager's LTZJ upload finishes and returns its success flag.
 */
private suspend fun uploadAllDataSuccess7(): Boolean {
    return OfflineManager.uploadLTZJOfflineDataSuspend()
}
