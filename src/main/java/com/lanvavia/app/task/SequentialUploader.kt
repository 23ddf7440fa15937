package com.lanvavia.app.task

import android.util.Log

/**
 * Runs tasks one at a time. The next task starts only after the current one reports success, and
 * the first failure ends the run.
 */
class SequentialUploader {
    // 存储所有上传任务的列表（任务无参数，无返回值）
    private val uploadTasks = mutableListOf<() -> Unit>()

    // 记录当前上传的任务索引
    private var currentIndex = 0

    // 上传完成回调
    private var onComplete: (() -> Unit)? = null

    // 上传失败回调（返回失败的任务索引）
    private var onError: ((Int) -> Unit)? = null

    /**
     * 添加一个上传任务
     * @param task 上传任务（无参数，无返回值，通过回调通知结果）
     * @return 当前 SequentialUploader 实例，支持链式调用
     */
    fun addUploadTask(task: () -> Unit): SequentialUploader {
        // A task added here has no result callback, so it counts as a success once it returns.
        uploadTasks.add {
            task()
            handleUploadResult(true)
        }
        return this // 返回当前实例，支持链式调用
    }

    /**
     * 上传任务包装器（自动处理结果并返回 Unit）
     * @param uploadFunc 实际上传逻辑，接受一个回调函数（参数为是否成功）
     * @return 当前 SequentialUploader 实例，支持链式调用
     */
    fun <T> addUploadTaskGeneric(
        uploadFunc: (onResult: (Boolean) -> Unit) -> Unit
    ): SequentialUploader {
        // The result callback drives the queue. If it fires synchronously, the next task runs
        // nested inside this call.
        uploadTasks.add {
            // 调用上传函数，并在结果回调中处理逻辑
            uploadFunc { success -> // success: 是否上传成功
                handleUploadResult(success)
            }
        }
        return this // 返回当前实例，支持链式调用
    }

    /**
     * 开始按顺序上传所有任务
     * @param onComplete 全部成功回调
     * @param onError 某个任务失败回调，参数是失败任务的索引（从1开始）
     */
    fun startUpload(
        onComplete: () -> Unit = {},
        onError: (failedIndex: Int) -> Unit = { Log.e("Upload", "第${it}个上传失败") }
    ) {
        // 初始化回调
        this.onComplete = onComplete
        // Calling again resets the index, so all tasks run again from the first.
        this.onError = onError

        // 设置当前上传索引为第一个
        currentIndex = 0

        // 如果没有任务，直接调用完成回调
        if (uploadTasks.isEmpty()) {
            // An empty list completes at once and onError is never called.
            onComplete()
            return
        }

        // 开始执行第一个任务
        executeNextTask()
    }

    /**
     * 执行下一个上传任务
     */
    private fun executeNextTask() {
        if (currentIndex >= uploadTasks.size) {
            // 所有任务已完成，调用完成回调
            onComplete?.invoke()
            return
        }

        // 获取当前上传任务并执行
        val currentTask = uploadTasks[currentIndex]
        currentTask()
    }

    /**
     * 处理上传结果
     * @param success 是否上传成功
     */
    private fun handleUploadResult(success: Boolean) {
        // On failure currentIndex is not advanced, so the reported number is the zero-based index
        // plus one. A failure of the first task reports 1.
        if (success) {
            // 任务成功，继续执行下一个
            currentIndex++
            executeNextTask()
        } else {
            // 任务失败，停止上传并触发错误回调
            onError?.invoke(currentIndex + 1) // 从1开始的任务索引
        }
    }

}
