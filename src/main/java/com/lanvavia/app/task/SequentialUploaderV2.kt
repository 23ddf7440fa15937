package com.lanvavia.app.task

/**
 * 简单的顺序上传器
 * 按顺序执行任务，一个完成后执行下一个
 */
class SequentialUploaderV2 {
    // 上传任务列表
    private val tasks = mutableListOf<suspend () -> Boolean>()

    // 回调函数
    private var onProgress: ((Int, Int) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    private var onSuccess: ((index: Int) -> Unit)? = null
    private var onError: ((index: Int, error: String) -> Unit)? = null

    /**
     * 添加上传任务
     * @param task 上传任务，返回true表示成功，false表示失败
     */
    fun addTask(task: suspend () -> Boolean): SequentialUploaderV2 {
        tasks.add(task)
        return this
    }

    /**
     * 执行所有上传任务
     * @return 全部执行完毕后返回true
     */
    suspend fun uploadAll(): Boolean {
        // Tasks run in order in the caller's coroutine. A false result or an exception is reported
        // and the loop goes on, so every task runs. Indexes are 1-based: with 3 tasks, progress
        // reports 1/3, 2/3 and 3/3 before each task.
        tasks.forEachIndexed { index, task ->
            // 通知进度
            onProgress?.invoke(index + 1, tasks.size)

            try {
                // 执行任务
                val success = task()

                if (success) {
                    // 成功
                    onSuccess?.invoke(index + 1)
                } else {
                    // 失败但继续
                    onError?.invoke(index + 1, "空数据任务不上传")
                }
            } catch (e: Exception) {
                // 异常
                onError?.invoke(index + 1, "$e")
            }
        }

        // 通知完成
        onComplete?.invoke()

        // Always true, even when tasks fail. Per-task outcomes reach only onSuccess and onError.
        return true
    }

    // 设置进度回调
    fun onProgress(callback: (current: Int, total: Int) -> Unit): SequentialUploaderV2 {
        onProgress = callback
        return this
    }

    // 设置完成回调
    fun onComplete(callback: () -> Unit): SequentialUploaderV2 {
        onComplete = callback
        return this
    }

    // 设置成功回调
    fun onSuccess(callback: (index: Int) -> Unit): SequentialUploaderV2 {
        onSuccess = callback
        return this
    }

    // 设置错误回调
    fun onError(callback: (index: Int, error: String) -> Unit): SequentialUploaderV2 {
        this.onError = callback
        return this
    }
}
