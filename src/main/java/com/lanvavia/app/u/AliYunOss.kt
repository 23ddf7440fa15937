/*
 * Signs download URLs and uploads files to object storage, handing upload results to a Handler as
 * Messages or to an OssUploadCallback on the main scope. requestKey fetches temporary credentials
 * through the "getStsToken" request, stores them in UserManager.temporary, builds a fresh client
 * into the shared yunOss field and then runs the given action with that client. The non-async
 * getUrl and upload variants use whatever client an earlier requestKey call left in yunOss, and
 * they return "" or report failure when none exists yet. Uploads go from innerUpload to
 * createUploadTask, which keeps the running task in mUploadTask so that cancel can stop it.
 */
package com.lanvavia.app.u

import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.listener.OssUploadCallback
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.GateEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.helper.topStackActivity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AliYunOss {
    /**
     * Each innerGetUrl call overwrites this before signing, so it holds the process string of the
     * most recent URL request and is shared by all callers.
     */
    private var style = ""

    private var yunOss: OSS? = null

    /**
     * Holds only the most recently started upload; starting another replaces it.
     */
    private var mUploadTask: OSSAsyncTask<PutObjectResult>? = null

    /**
     * Message.what codes: success puts the PutObjectResult in obj, failure puts a string of both
     * exceptions in obj, and progress puts kilobyte counts in arg1 and arg2.
     */
    const val HANDLER_UPLOAD_SUCCESS = 1000//上传成功
    const val HANDLER_UPLOAD_FAILURE = 100//上传失败
    const val HANDLER_UPLOAD_PROGRESS = 10001//上传进度

    enum class ImgType {
        SIZE_100,
        SIZE_500,
        SIZE_1024,
        ORIGINAL, //原始大小, 比较耗费流量
    }

    /**
     * Signs with the existing client only, so it yields "" until requestKey has created one.
     */
    fun getUrl(name: String, type: ImgType = ImgType.ORIGINAL) = innerGetUrl(name, type)

    fun getUrlAsync(name: String, type: ImgType = ImgType.ORIGINAL, action: (url: String) -> Unit) {
        // Fresh credentials are fetched first, so this works before any client exists; no onFail
        // is passed, so action is simply never run if the token request fails.
        requestKey { oss ->
            val url = innerGetUrl(name, type)
            globalScopeMain { action(url) }
            Logger.e("解析url $url")
        }
    }

    private fun innerGetUrl(name: String, type: ImgType = ImgType.ORIGINAL): String {
        // An empty name gives "", and any name containing "http" is returned unchanged, unsigned,
        // as an already complete address.
        if (name.isEmpty()) return ""
        if (name.contains("http")) {
            Logger.e("已经是完整地址 $name")
            return name
        }
        // For example SIZE_500 sets "image/resize,l_500", while ORIGINAL sets "", which makes the
        // check below skip setProcess.
        style = when (type) {
            ImgType.SIZE_100 -> "image/resize,l_100"
            ImgType.SIZE_500 -> "image/resize,l_500"
            ImgType.SIZE_1024 -> "image/resize,l_1024/auto-orient,1"
            ImgType.ORIGINAL -> ""
        }
        if (!checkOssExist()) {
            Logger.e("Oss 初始化不正确,为空")
            return ""
        }
        var imgUrl = ""
        val bucket = Constant.OSS_BUCKET
        try {
            // 生成目标文件的签名URL。指定生成的签名URL过期时间为24小时后。
            val pro = if (name.startsWith("/")) name.substring(1) else name
            // The request takes the validity in seconds relative to now; 24 * 3600 seconds gives
            // an expiry exactly one day from now.
            val expiration = 24 * 3600L
            // A leading slash is stripped from the object key, so "/a/b.jpg" is signed as
            // "a/b.jpg".
            val generatePresignedUrlRequest = GeneratePresignedUrlRequest(bucket, pro, expiration)

            if (!TextUtils.isEmpty(style)) {
                generatePresignedUrlRequest.setProcess(style)
            }

            val url = yunOss!!.presignConstrainedObjectURL(generatePresignedUrlRequest)
            imgUrl = url
        } catch (e: Exception) {
            Logger.e("图片异常$e")
        }
        return imgUrl
    }

    /**
     * The path goes through toFileUri, and emptiness is judged later on the Uri's string in
     * innerUpload.
     */
    fun upload(imgName: String, path: String, callback: OssUploadCallback) =
        innerUpload(imgName, path.toFileUri(), callback)

    fun upload(imgName: String, path: String, handler: Handler) {
        if (TextUtils.isEmpty(path)) {
            Logger.e("上传地址为空")
            return
        }
        innerUpload(imgName, path.toFileUri(), handler = handler)
    }

    fun upload(name: String, path: Uri, handler: Handler) =
        innerUpload(name, path, handler = handler)

    fun uploadAsync(imgName: String, path: String, callback: OssUploadCallback) {
        // A credential failure is forwarded to callback.onFailure, so this caller hears about it
        // like an upload failure.
        requestKey({ callback.onFailure(it) }) { innerUpload(imgName, path.toFileUri(), callback) }
    }

    fun uploadAsync(imgName: String, path: String, handler: Handler) {
        // No onFail is given here, so a credential failure sends no Message to the handler.
        requestKey {
            if (TextUtils.isEmpty(path)) {
                Logger.e("上传地址为空")
                return@requestKey
            }
            innerUpload(imgName, path.toFileUri(), handler = handler)
        }
    }

    /**
     * Suspends until the upload callback fires and resumes with imgName on success or "" on
     * failure; progress events do not resume it.
     */
    suspend fun uploadAwait(imgName: String, path: String): String = suspendCoroutine {
        uploadAsync(imgName, path, object : OssUploadCallback {
            override fun onProgress(current: Int, total: Int) {
                Logger.e("协程上传中 $current $total")
            }

            override fun onSuccess(result: PutObjectResult) {
                it.resume(imgName)
                Logger.e("协程上传成功 $imgName")
            }

            override fun onFailure(error: String) {
                it.resume("")
                Logger.e("协程上传成功 $error")
            }
        })
    }

    private fun innerUpload(
        imgName: String,
        path: Uri,
        callback: OssUploadCallback? = null,
        handler: Handler? = null,
    ) {
        // On these early returns only a callback is told; a handler gets no Message.
        if (!checkOssExist()) {
            Log.e("oss", "Oss 初始化不正确,为空")
            callback?.onFailure("Oss 初始化不正确,为空")
            return
        }
        if (TextUtils.isEmpty(path.toString())) {
            Logger.e("上传地址为空")
            callback?.onFailure("上传地址为空")
            return
        }
        Logger.e("开始上传 $path $imgName")
        // imgName becomes the object key inside Constant.OSS_BUCKET.
        val put = PutObjectRequest(Constant.OSS_BUCKET, imgName, path)
        createUploadTask(put, callback, handler)
    }

    private fun createUploadTask(
        put: PutObjectRequest,
        callback: OssUploadCallback? = null,
        handler: Handler? = null,
    ) {
        //进度统计
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->

            val current = (currentSize / 1024).toInt()
            // Integer division turns bytes into whole kilobytes, so 1,536,000 bytes gives 1500 and
            // anything under 1024 bytes gives 0.
            val total = (totalSize / 1024).toInt()
            if (handler != null) {
                val message = Message.obtain()
                message.arg1 = current
                message.arg2 = total
                message.what = HANDLER_UPLOAD_PROGRESS
                handler.sendMessage(message)
            }
            if (callback != null) {
                globalScopeMain { callback.onProgress(current, total) }
            }
            // Raw byte counts are compared, so only the final progress event, where every byte has
            // been sent, logs the total.
            if (currentSize == totalSize) {
                Logger.e("上传完成-----总大小=${totalSize / 1024}kb")
            }
        }

        // 异步上传时可以设置回调
        mUploadTask = yunOss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            // Results go to the handler by sendMessage, while the callback is moved onto the main
            // scope through globalScopeMain.
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                if (handler != null) {
                    val message = Message.obtain()
                    message.obj = result
                    message.what = HANDLER_UPLOAD_SUCCESS
                    handler.sendMessage(message)
                }
                if (callback != null) {
                    globalScopeMain { callback.onSuccess(result) }
                }
                Logger.e("oss 1+UploadSuccess")
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                if (handler != null) {
                    val message = Message.obtain()
                    // Both exceptions are joined into one string, and an absent one appears as
                    // "null".
                    message.obj = "$clientExcepion.$serviceException"
                    message.what = HANDLER_UPLOAD_FAILURE
                    handler.sendMessage(message)
                }
                if (callback != null) {
                    globalScopeMain { callback.onFailure("$clientExcepion.$serviceException") }
                }
                // 异常处理
                clientExcepion?.printStackTrace()
                Logger.e("oss 上传异常" + serviceException?.errorCode)
            }
        })

    }

    /**
     * Cancels only the task stored in mUploadTask and does nothing if no upload was started.
     */
    fun cancel() {
        mUploadTask?.cancel()
    }

    fun requestKey(onFail: (error: String) -> Unit = {}, action: (oss: OSS) -> Unit) {
        // Without a top activity nothing is requested; that and a failed token request reach
        // onFail instead of action.
        val context = topStackActivity() ?: return onFail("没有可用的页面")
        // The parameter map is empty, and the response's first entry is stored in
        // UserManager.temporary before createYunOss, because that method reads the credentials
        // from there.
        context.getRequest("getStsToken", HashMap()
            , object : RequestCallBackImp<DataListModel<GateEntity>>() {
            override fun onError(stateCode: Int, errorMsg: String?) {
                onFail(errorMsg ?: "")
            }

            override fun onHttpSuccess(data: DataListModel<GateEntity>) {
                UserManager.temporary = data.first
                createYunOss(action)
                Logger.e("获取临时 key")
            }
        })
    }

    /**
     * Builds a new client on every call and replaces yunOss, so later synchronous calls use the
     * newest credentials.
     */
    private fun createYunOss(action: (oss: OSS) -> Unit) {
        val config = ClientConfiguration()
        // 15 * 1000 gives 15000 milliseconds for both the connection and the socket timeouts.
        config.connectionTimeout = 15 * 1000 // 连接超时，默认15秒
        config.socketTimeout = 15 * 1000 // socket超时，默认15秒
        config.maxConcurrentRequest = 5 // 最大并发请求数，默认5个
        config.maxErrorRetry = 2 // 失败后最大重试次数，默认2次

        // 这个是阿里云通过sts生成的临时凭证，也可以直接使用明文初始化 OSSPlainTextAKSKCredentialProvider. 不过这样安全性比较弱
        val credentialProvider = OSSStsTokenCredentialProvider(UserManager.temporary.AccessKeyId, UserManager.temporary.AccessKeySecret, UserManager.temporary.SecurityToken)
        // The client is built with AppContext and Constant.ENDPOINT and stored before action runs,
        // so code inside action can already use the synchronous methods.
        val oss = OSSClient(AppContext, Constant.ENDPOINT, credentialProvider, config)
        yunOss = oss
        action(oss)
    }


    // OSS 客户端是否已初始化
    private fun checkOssExist() = yunOss != null
}
