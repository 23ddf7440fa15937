/*
 * Uploads the GXSignDBEntity rows that match a caller-supplied condition and reports the outcome
 * through a Continuation. invoke queries the database on the calling thread, then moves to the
 * main scope to turn the rows into JSON and pass it to OfflineManager.baseUpload. The upload
 * callback deletes the found rows only when the result is true, then resumes the continuation with
 * that result.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import com.telnotec.utils.cmhlibrary.globalScopeMain
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.litepal.LitePal

internal class GXSignUploadTask(
    private val condition: String,
    private val url: String,
    private val continuation: Continuation<Boolean>
) : () -> Unit {

    override fun invoke() {
        val foundList = LitePal.where(condition).find(GXSignDBEntity::class.java)
        globalScopeMain {
            val gxSignList = toArrayList(foundList)
            DataUtils.toJsonOnMain(gxSignList) {
                if (gxSignList.isNotEmpty()) {
                    // Deletion happens while the log string is built, so it finishes before
                    // resume; sumOf adds up each row's delete() return value.
                    OfflineManager.baseUpload(
                        url, it, { result ->
                            Logger.e(
                                "GXSignDBEntity 数据是否上传成功 $result " +
                                        "删除缓存数据${if (result) foundList.sumOf { e -> e.delete() } else 0} 条"
                            )

                            continuation.resume(result)
                        }
                    )

                    Logger.e("获取完整数据 共有${gxSignList.size} 条 \n格式化=$it")
                } else {
                    // An empty list still sends an empty body, and on success nothing is deleted
                    // because foundList is empty.
                    OfflineManager.baseUpload(
                        url, "", { result ->
                            Logger.e(
                                "GXSignDBEntity 数据是否上传成功 $result " +
                                        "删除缓存数据${if (result) foundList.sumOf { e -> e.delete() } else 0} 条"
                            )

                            continuation.resume(result)
                        }
                    )
                    Logger.e("获取完整数据 当前 GXSignDBEntity 数据为空")
                }
            }
        }
    }
}
