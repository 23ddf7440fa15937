/*
 * Receives upload progress, the OSS PutObjectResult on success, or an error message on failure.
 */
package com.lanvavia.app.listener

import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * OSS上传回调，current/total 以KB计
 */
interface OssUploadCallback {
    fun onProgress(current: Int, total: Int)

    fun onSuccess(result: PutObjectResult)

    fun onFailure(error: String)
}
