/*
 * Suspends and returns the flag from OfflineManager.uploadLTZJOfflineDataSuspend.
 */
package com.lanvavia.app.offline

private suspend fun uploadAllDataLtzjSuccess(): Boolean {
    return OfflineManager.uploadLTZJOfflineDataSuspend()
}
