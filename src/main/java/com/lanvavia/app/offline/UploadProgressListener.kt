/*
 * Logs each progress report and, once progress equals total, runs the action and posts an end
 * event.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.u.postEvent

private class UploadProgressListener(private val action: (()->Unit)) : (Int, Int) -> Unit {
    @Override
    override fun invoke(progress: Int, total: Int) {
        Logger.e("任务进度: $progress/$total")
        // Only exact equality fires; 0/0 fires, but 5/3 does not.
        if (progress == total) {
            action()
            postEvent("UPLOAD_OFFLINE_DATA_END")
        }
    }
}
