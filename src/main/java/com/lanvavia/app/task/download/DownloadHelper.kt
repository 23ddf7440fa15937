/*
 * Saves bitmaps to disk, loads remote images as bitmaps, downloads files and fetches text from
 * URLs, reporting each result through callbacks. Saving a bitmap passes through a permission gate.
 * saveBitmapName fills a DownloadEntity with the storage permission texts and a timestamp file
 * name. saveBitmap then writes at once on Android Q and later, or first requests write permission.
 * baseSave writes on an IO scope and switches to the main scope to report a DownloadState. File
 * downloads start on the IO scope and relay every FileCallback event to the caller's listener.
 */
package com.lanvavia.app.task.download

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.permission.PermissionLists
import com.lzy.okhttputils.OkHttpUtils
import com.lzy.okhttputils.callback.AbsCallback
import com.lzy.okhttputils.callback.FileCallback
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.constant.AndroidConstants
import com.lanvavia.app.model.DownloadEntity
import com.lanvavia.app.u.alertPermissions
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.save
import com.lanvavia.app.u.permissions.PermissionsHelper
import com.lanvavia.app.u.permissions.PermissionsText
import com.lanvavia.app.ui.view.alert.PermissionsView
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import com.telnotec.view.zimglibrary.LoadImageUrl
import java.io.File
import java.net.URL
import okhttp3.Call
import okhttp3.Response

object DownloadHelper {

    /**
     * These are the outcomes given to save callbacks. SUCCESS means a bitmap was present, ERROR
     * means it was null, and PERMISSION_ERROR means write permission was refused.
     */
    enum class DownloadState(val v: Int) {
        SUCCESS(0), ERROR(1), PERMISSION_ERROR(2)
    }

    fun isSuccess(state: DownloadState) = state == DownloadState.SUCCESS

    /**
     * Each call writes to a new timestamped .jpg. The permission title and content are shown in
     * the dialog that appears before the request.
     */
    fun saveBitmapName(activity: BaseActivity, bitmap: Bitmap?, action: (state: DownloadState, bitmap: Bitmap?) -> Unit) {
        DownloadEntity().apply {
            perTitle = PermissionsText.STORAGE_IMAGE.first
            perContent = PermissionsText.STORAGE_IMAGE.second
            fileName = DownloadConstants.getImageName()
            saveBitmap(activity, bitmap, this, action)
        }
    }

    private fun saveBitmap(activity: BaseActivity, bitmap: Bitmap?, entity: DownloadEntity, action: (state: DownloadState, bitmap: Bitmap?) -> Unit) {
        // From Android Q on, no permission is requested before saving. Below Q, write storage
        // permission must be granted first.
        if (AndroidConstants.DEVICE_SDK_INT >= Build.VERSION_CODES.Q) {
            baseSave(bitmap, entity, action)
        } else {
            val la = PermissionLists.getWriteExternalStoragePermission()
            var pms: PermissionsView? = null
            // The explanatory dialog is shown only when havePermission returns false for the write
            // permission. It is hidden as soon as the request answers.
            if (!PermissionsHelper.havePermission(la)) {
                pms = activity.alertPermissions(entity.perTitle, entity.perContent)
                pms?.show()
            }
            // requestWrite is called whether or not the permission is already held. Only the
            // dialog depends on the earlier check.
            PermissionsHelper.requestWrite(activity) { result ->
                pms?.hide()
                if (result) {
                    baseSave(bitmap, entity, action)
                } else {
                    // On refusal the callback gets a null bitmap, and a toast says the file cannot
                    // be cached.
                    action(DownloadState.PERMISSION_ERROR, null)
                    centerToast("权限被拒绝,无法缓存文件")
                }
            }
        }
    }

    /**
     * The state depends only on whether bitmap is non-null. A null bitmap skips the write and
     * reports ERROR. The callback runs on the main scope, after the write finishes.
     */
    private fun baseSave(bitmap: Bitmap?, entity: DownloadEntity, action: (state: DownloadState, bitmap: Bitmap?) -> Unit) {
        globalScopeIO {
            bitmap?.save(entity.fileName)
            globalScopeMain {
                action(if (bitmap != null) {
                    DownloadState.SUCCESS
                } else {
                    DownloadState.ERROR
                }, bitmap)
            }
        }
    }

    /**
     * This follows the same IO-then-main flow as baseSave but takes the file name directly. It
     * logs the final state after the callback has run.
     */
    private fun saveBitmap(bitmap: Bitmap?, fileName: String, action: (state: DownloadState, bitmap: Bitmap?) -> Unit) {
        //保存图片
        globalScopeIO {
            bitmap?.save(fileName)
            globalScopeMain {
                val state = if (bitmap != null) {
                    DownloadState.SUCCESS
                } else {
                    DownloadState.ERROR
                }
                action(state, bitmap)
                Logger.e("保存完成 $state")
            }
        }
    }

    fun glideToBitmap(url: String, action: (bitmap: Bitmap?) -> Unit) {
        // Loads the image on the application context at its original size, since Integer.MIN_VALUE
        // is Glide's original-size marker. The fetched source data is cached on disk. The callback
        // gets the bitmap, or null if loading fails. A malformed url makes URL throw before any
        // request starts.
        Glide.with(AppContext)
                .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .asBitmap()
                .load(LoadImageUrl(URL(url)))
                .into(object : SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        action(null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        action(resource)
                        Logger.e("下载完成")
                    }
                })
    }

    fun getUrlFileName(url: String): String = com.lanvavia.app.u.getUrlFileName(url)

    /**
     * The request starts from the IO scope. The wrapper callback saves the response to
     * entity.savePath under entity.fileName and forwards success, progress and errors to listener,
     * logging success and failure.
     */
    fun download(entity: DownloadEntity, listener: FileCallback) {
        globalScopeIO {
            OkHttpUtils
                    .get(entity.url)
                    .execute(object : FileCallback(entity.savePath, entity.fileName) {
                        override fun onSuccess(f: File, call: Call, response: Response) {
                            listener.onSuccess(f, call, response)
                            Logger.e("下载完成 $f")
                        }

                        override fun downloadProgress(currentSize: Long, totalSize: Long, progress: Float, networkSpeed: Long) {
                            listener.downloadProgress(currentSize, totalSize, progress, networkSpeed)
                        }

                        override fun onError(call: Call?, response: Response?, e: Exception) {
                            listener.onError(call, response, e)
                            Logger.e("文件下载失败 $e")
                        }
                    })
        }
    }

    /**
     * This call is not wrapped in an IO scope, unlike download. The body is read as a string in
     * parseNetworkResponse and passed to action in onSuccess. A null result is dropped, and
     * because onError is not overridden, failures never reach action.
     */
    fun readOutageNotice(url: String, action: (json: String) -> Unit) {
        OkHttpUtils
                .get(url)
                .execute(object : AbsCallback<Any>() {
                    override fun parseNetworkResponse(response: Response): Any {
                        // body!! throws if the response has no body.
                        return response.body!!.string()
                    }

                    override fun onSuccess(json: Any?, call: Call?, response: Response?) {
                        if (json != null) {
                            action(json.toString())
                        }
                    }
                })
    }

}
