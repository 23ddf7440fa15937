package com.lanvavia.app.offline

/**
 * 全量上传简单业务
 */

suspend fun uploadZnrjOfflineDataAll() = OfflineManager.uploadZNRJOfflineDataSuspend()
