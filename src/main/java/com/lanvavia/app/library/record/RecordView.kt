/*
 * Switches a recording widget among three child views (the start button, the recording panel and
 * the playback panel) by showing and hiding them. Start, stop and delete clicks move it through
 * these views, and each step is passed to callbacks the host registers. Starting hides the start
 * view, shows the recording panel and starts it. Stopping copies the elapsed time into
 * recorderLength and loads the playback panel with the file path and that length. Deleting resets
 * the recorder, zeroes the length and returns to the start view. File name and path are read live
 * from the recording panel; only the length is kept here.
 */
package com.lanvavia.app.library.record

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewRecordBinding
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

/**
 * @description 具体业务：录制页
 */
class RecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewRecordBinding>(context, attrs, defStyleAttr) {

    /**
     * The getter reads the binding on each access, so recorder is the same view as
     * binding.vRecording.
     */
    private val recorder: RecorderLayout
        get() = binding.vRecording

    /**
     * Set from recorder.recordTime when stop is clicked, and zeroed by delete, resetRecord and
     * clearFilePath.
     */
    private var recorderLength: Int = 0

    /**
     * Host callbacks stay null until registered, and each is invoked only if set; a later
     * registration replaces the earlier one.
     */
    private var onStartAction: (() -> Unit)? = null
    private var onStopAction: (() -> Unit)? = null
    private var onPauseAction: (() -> Unit)? = null
    private var onContinueAction: (() -> Unit)? = null
    private var onDeleteAction: (() -> Unit)? = null

    init {
        binding.vRecordStart.onStartClick {//点击开始
            fileName = ""
            VShow(binding.vRecording)
            VDismiss(binding.vRecordStart)
            binding.vRecording.startRecording()
            onStartAction?.invoke()
        }
        // Forwarders look up this view's callbacks when the event fires, so callbacks registered
        // after init still receive events.
        binding.vRecording.onPauseAction = {
            onPauseAction?.invoke()
        }
        binding.vRecording.onContinueAction = {
            onContinueAction?.invoke()
        }
        binding.vRecording.onRecordingChange = {
            onRecordingChange?.invoke(it)
        }
        binding.vRecording.onClickStop {//点击停止
            // The length is captured before setPlayInfo, so the playback panel gets the final
            // duration; the recording panel stays visible here.
            recorderLength = recorder.recordTime
            binding.vRecordPlay.setPlayInfo(filePath, recorderLength)
            VShow(binding.vRecordPlay)
            onStopAction?.invoke()
        }
        binding.vRecordPlay.onClickDelete {//删除
            // Returns to the start state; the playback panel is hidden and the start view shown
            // again.
            recorder.reset()
            recorderLength = 0
            VDismiss(binding.vRecordPlay)
            VShow(binding.vRecordStart)
            onDeleteAction?.invoke()
        }
    }

    fun setIconSelected(isLitaWeek: Boolean) {
        binding.vRecordStart.setIconSelected(isLitaWeek)
        binding.vRecording.setIconSelected(isLitaWeek)
        binding.vRecordPlay.setIconSelected(isLitaWeek)
    }

    /**
     * 重置状态
     *
     */
    fun resetRecord() {
        // Stops before resetting, then hides both panels and shows the start view, without
        // invoking any host callback.
        binding.vRecording.stopRecording()
        recorder.reset()
        recorderLength = 0
        VDismiss(binding.vRecordPlay)
        VDismiss(binding.vRecording)
        VShow(binding.vRecordStart)
    }

    /**
     *清空文件存储路径
     */
    fun clearFilePath() {
        // Clears recorder state and the length but leaves the visible panels unchanged.
        recorder.reset()
        recorderLength = 0
    }

    /**
     *  开始录音回调事件开始
     */
    fun onStartRecord(action: (() -> Unit)) {
        this.onStartAction = action
    }

    /**
     *  暂停录音回调事件
     */
    fun onPauseRecord(action: (() -> Unit)) {
        this.onPauseAction = action
    }

    /**
     *  继续录音回调事件
     */
    fun onContinueRecord(action: (() -> Unit)) {
        this.onContinueAction = action
    }

    /**
     *  点击停止录制回调事件结束，停止后播放
     */
    fun onStopRecord(action: (() -> Unit)) {
        this.onStopAction = action
    }

    /**
     * 开始录音
     */
    fun startRecording() {
        binding.vRecording.startRecording()
    }

    /**
     *  点击结束回调
     */
    fun onClickStop(action: () -> Unit) {
        // Registers the action directly on the recording panel, not in onStopAction.
        binding.vRecording.onClickStop(action)
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        binding.vRecording.stopRecording()
    }

    /**
     * 是否在录音
     */

    fun isRecording(): Boolean {
        return binding.vRecording.mRecording
    }

    /**
     *  录音结束回显播放
     */
    fun showPlayView(url: String, length: Int) {
        // Unlike the stop click, the URL and length come from the caller and recorderLength is not
        // updated, so recordLength keeps its previous value.
        binding.vRecordPlay.setPlayInfo(url, length)
        VShow(binding.vRecordPlay)
        VDismiss(binding.vRecordStart)
    }

    /**
     * 设置删除回调
     */

    fun setDelClick(action: () -> Unit) {
        // setDelClick and onDeleteRecord write the same field, so whichever is called last wins.
        this.onDeleteAction = action
    }

    /**
     * 删除回调
     */
    fun onDeleteRecord(action: (() -> Unit)) {
        this.onDeleteAction = action
    }

    /**
     * 页面销毁时调用避免内存移除
     */
    fun onRelease() {
        // Releases resources held by both the recording and playback panels; call this when the
        // host is destroyed.
        binding.vRecording.onDestroy()
        binding.vRecordPlay.onRelease()
    }

    fun smallLayout() {
        binding.vRecordStart.smallLayout()
        binding.vRecording.smallLayout()
        binding.vRecordPlay.smallLayout()
    }
    /**
     * 录音文件名称
     */
    var fileName: String = ""
        get() {
            // Reads the recording panel's name on every access.
            return recorder.fileName
        }

    /**
     * 文件存储路径
     */
    var filePath: String = ""
        get() {
            return recorder.getFilePath()
        }

    /**
     * 获取录音时长
     */
    val recordLength: Int
        get() {
            return recorderLength
        }

    /**
     * Receives the recording panel's state changes through the forwarder set up in init.
     */
    var onRecordingChange: ((isRecording: Boolean) -> Unit)? = null
}
