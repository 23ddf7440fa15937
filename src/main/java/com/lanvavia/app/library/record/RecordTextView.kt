/*
 * Combines a recorder child view and a text field into one input that the user can switch between,
 * with a toggle button that flips the mode. setData fills the view from a saved entry and picks
 * which source the recorder plays. Recorder events reach the caller through the stored callbacks
 * and a RECORD_STATE_CHANGE event. uploadAudio sends the recorded file to AliYunOss with this view
 * as the callback, and onSuccess or onFailure then delivers the result and clears the stored
 * callbacks. saveAudioCache takes the JSON from a successful upload and stores the uploaded key
 * against the local path in AudioDBManager.
 */
package com.lanvavia.app.library.record

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewRecordTextBinding
import com.lanvavia.app.listener.OssUploadCallback
import com.lanvavia.app.model.AudioEntity
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.offline.AudioDBManager
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.AliYunOss
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.vHeight
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.simple.onTextChanged
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.vMarginBottom
import org.jetbrains.anko.matchParent
import java.io.File

class RecordTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewRecordTextBinding>(context, attrs, defStyleAttr), OssUploadCallback {
    
    // ---- 录音回调 ----
    private var onRecordStopped: (() -> Unit)? = null

    /**
     * Set to true only by the recorder's delete handler, and cleared by setData and reset; callers
     * read it through isAudioDeleted.
     */
    private var audioDeleted = false

    // ---- 文字/录音模式切换 ----
    private var isTextMode = false

    // ---- 文字变化回调 ----
    private var onInputTextChanged: ((String) -> Unit)? = null

    // ---- 上传 ----
    private var onUploadSuccess: ((String) -> Unit)? = null
    private var onUploadFailed: (() -> Unit)? = null
    /**
     * Remote object key built in uploadAudio and read again in onSuccess to build the JSON passed
     * to the success callback.
     */
    private var uploadName: String = ""

    // ---- OSS 上传路径 ----
    private var isLitaWeekUpload = false

    /** 当 true 时由外部统一管理 loading，组件内不调用 activity2.showLoading/dismissLoading */
    var loadingManaged = false

    init {
        // Each tap inverts the mode, and refreshMode then swaps which child is visible.
        binding.flChange.onClickPro {
            isTextMode = !isTextMode
            refreshMode()
        }
        // The toggle is hidden once recording starts and is shown again only by the delete handler
        // or reset.
        binding.vRecord.onStartRecord {
            binding.flChange.VDismiss()
        }
        binding.vRecord.onDeleteRecord {
            audioDeleted = true
            // 如果是删除按钮，需要显示切换按钮
            binding.flChange.VShow()
            onRecordStopped?.invoke()
            // 删除录音时，如果有文字输入，直接切换到文字模式
            if (getInputText().isNotBlank()) {
                isTextMode = true
                refreshMode()
            }
        }
        binding.vRecord.onStopRecord {
            onRecordStopped?.invoke()
        }
        binding.etText.onTextChanged { text ->
            onInputTextChanged?.invoke(text)
        }

        // 录音状态变化通过 RECORD_STATE_CHANGE 事件通知
        binding.vRecord.onRecordingChange = { start ->
            postEvent("RECORD_STATE_CHANGE", start, this)
        }
    }

    /**
     * 刷新 UI 根据当前模式
     */
    private fun refreshMode() {
        binding.ivChange.setSelected(isTextMode)
        if (isTextMode) {
            // 文字模式：隐藏录音，显示文字输入
            binding.vRecord.VDismiss()
            binding.etText.VShow()
        } else {
            // 录音模式：显示录音，隐藏文字输入
            binding.vRecord.VShow()
            binding.etText.VDismiss()
        }
    }

    /**
     * 获取文字输入内容
     */
    fun getInputText(): String {
        return binding.etText.text.toString()
    }

    /**
     * 设置文字输入内容
     */
    private fun setInputText(text: String?) {
        binding.etText.setText(text)
    }

    /**
     * 设置数据（自动处理录音和文字之间的 UI 切换）
     * 如果有音频URL则播放音频，否则显示文字输入
     * @param litaLog 日志实体
     */
    fun setData(litaLog: LitaLogEntity) {
        val textContent = litaLog.lita_week_intro
        val audioList = litaLog.lita_week_log_audio
        val audioEntity = audioList?.firstOrNull()
        setData(textContent, audioEntity)
    }
    
    /**
     * 设置数据（自动处理录音和文字之间的 UI 切换）
     * 如果有音频URL则播放音频，否则显示文字输入
     * @param intro 文字内容
     * @param audio 音频实体
     */
    fun setData(intro: String, audio: AudioEntity?) {
        audioDeleted = false
        // A null entity or a blank audio_url both count as no audio. Text mode is chosen only when
        // there is no audio and the intro is non-blank, so no audio with an empty intro still
        // opens the recorder.
        val hasAudio = audio != null && audio.audio_url.isNotBlank()
        // 没有音频但有文字内容时，直接进入文字模式
        isTextMode = !hasAudio && intro.isNotBlank()
        binding.ivChange.setSelected(isTextMode)
        binding.etText.VShow { isTextMode }
        binding.vRecord.VShow { !isTextMode }
        setInputText(intro)
        if (hasAudio && audio != null) {
            var audioUrl = audio.audio_url
            // 优先检查本地文件是否存在，如果不存在再尝试通过数据库获取播放地址
            val localFile = File(audioUrl)
            if (!localFile.isAbsolute||!localFile.exists()) {
                val fileName = DownloadHelper.getUrlFileName(audioUrl)
                val dbPlayUrl = AudioDBManager.getPlayUrlByFileName(fileName)
                audioUrl = if (dbPlayUrl.isNotBlank()) dbPlayUrl else audio.audio_url_show
            }
            binding.vRecord.showPlayView(audioUrl, audio.audio_long)
            // The toggle is hidden while an existing recording is shown, just as it is during a
            // new recording.
            binding.flChange.VDismiss()
        }
    }

    fun setOnInputTextChanged(action: (String) -> Unit) {
        onInputTextChanged = action
    }

    /**
     * 设置录音停止完成变化回调
     */
    fun setOnRecordStopped(action: () -> Unit) {
        onRecordStopped = action
    }

    /**
     * 获取音频实体（如果有录音文件）
     * @return 包含音频信息的 AudioEntity 对象，如果没有录音文件则返回 null
     */
    fun getLocalAudio(): AudioEntity? {
        val filePath = getFilePath()
        // Returns null when nothing has been recorded. The duration comes from the recorder's
        // current recordLength.
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        val audioEntity = AudioEntity()
        audioEntity.audio_url = filePath
        audioEntity.audio_long = binding.vRecord.recordLength
        return audioEntity
    }

    /**
     * 重置录音
     */
    fun reset() {
        // Clears the text and both flags first, so that refreshMode shows the recorder, and then
        // resets the recording and shows the toggle again.
        setInputText("")
        audioDeleted = false
        isTextMode = false
        refreshMode()
        binding.vRecord.resetRecord()
        binding.flChange.VShow()
    }

    /**
     * 清空本地录音文件路径和界面
     * 调用 RecordView 的 clearFilePath() 方法
     */
    fun clearLocalRecord() {
        binding.vRecord.clearFilePath()
    }

    /** 释放录音资源 */
    fun onRelease() {
        binding.vRecord.onRelease()
    }

    fun isInTextMode(): Boolean = isTextMode

    /** 用户是否主动删除了录音 */
    fun isAudioDeleted(): Boolean = audioDeleted

    /** 当前是否正在录音 */
    fun isRecording(): Boolean = binding.vRecord.isRecording()

    fun setLitaWeekUpload(isLitaWeek: Boolean) {
        isLitaWeekUpload = isLitaWeek
        binding.vRecord.setIconSelected(isLitaWeek)
        // The 300-character filter is set only in the else branch, so this branch leaves whatever
        // filters the field already has.
        if (isLitaWeek) {
            binding.etText.setHint("一周内对某个心理落实运用的心得。包含修行元素、修行方法、具体修行对象、修行阶段等具体描述。(限1000字内)")
            binding.ivChange.setImageResource(R.drawable.select_audio_cover_lt)
        } else {
            binding.etText.setHint("请输入说明(限300字内)")
            binding.etText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
            binding.ivChange.setImageResource(R.drawable.select_audio_cover_zn)
        }
    }

    // ==================== 上传 ====================


    fun uploadAudio(action: (String) -> Unit) {
        uploadAudio(action, null)
    }

    /**
     * 上传录音文件，失败时回调 onFail
     */
    fun uploadAudio(onSuccess: (String) -> Unit, onFail: (() -> Unit)?) {
        val filePath = binding.vRecord.filePath
        if (TextUtils.isEmpty(filePath)) {
            // With no recording, the success callback gets "" at once, with no loading shown and
            // no upload started.
            onSuccess.invoke("")
            return
        }
        onUploadSuccess = onSuccess
        onUploadFailed = onFail
        // onSuccess and onFailure dismiss the loading under the same loadingManaged check.
        if (!loadingManaged) activity2.showLoading("上传中...")
        val name = binding.vRecord.fileName
        // The key is the gate-data prefix, a '/', and the file name with every "pcm" replaced by
        // "mp3", so "rec.pcm" becomes "<prefix>/rec.mp3".
        uploadName = (if (isLitaWeekUpload) UserManager.getGateData().litaweek_audio else UserManager.getGateData().zhengnian_audio) + '/' + name.replace("pcm", "mp3")
        AliYunOss.uploadAsync(uploadName, filePath, this)
    }



    fun getFilePath(): String {
        return binding.vRecord.filePath
    }

    /** 获取本地录音的 audioJson */
    fun getLocalAudioJson(): String {
        return buildAudioJson(getFilePath())
    }

    /**
     * 保存音频路径（本地路径）和 OSS URL 的映射到数据库
     * 用于下次进入时能正确显示音频
     * @param audioJson 音频实体 JSON 字符串（包含 audio_url 和 audio_long）
     */
    fun saveAudioCache(audioJson: String) {
        val localFilePath = getFilePath()
        // Input that is not JSON gives an empty list and nothing is saved. Otherwise the first
        // entry's audio_url is stored against the local path.
        val audioList: ArrayList<AudioEntity> = if (DataUtils.isJson(audioJson)) {
            val type = `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, AudioEntity::class.java)
            DataUtils.gson.fromJson(audioJson, type)
        } else {
            ArrayList()
        }
        val ossUrlEntity = audioList.firstOrNull()
        if (ossUrlEntity != null && !localFilePath.isNullOrBlank()) {
            AudioDBManager.saveAudioCache(ossUrlEntity.audio_url, localFilePath, ossUrlEntity.audio_long)
        }
    }

    override fun onSuccess(result: PutObjectResult) {
        if (!loadingManaged) activity2.dismissLoading()
        // The JSON uses the object key from uploadName, not the local path. The callbacks are
        // cleared after they are invoked, so a later result cannot reach them.
        val json = buildAudioJson(uploadName)
        Logger.e("上传成功 $json")
        onUploadSuccess?.invoke(json)
        onUploadSuccess = null
        onUploadFailed = null
    }

    /** 构建包含当前录音信息的 JSON */
    private fun buildAudioJson(newUrl: String): String {
        // An empty input gives "" rather than a JSON array. Otherwise the result is a one-element
        // array holding the given URL and the current recordLength.
        if (TextUtils.isEmpty(newUrl)) return ""
        val newEntity = AudioEntity()
        newEntity.audio_url = newUrl
        newEntity.audio_long = binding.vRecord.recordLength
        return DataUtils.excludeGson.toJson(arrayListOf(newEntity))
    }

    override fun onFailure(error: String) {
        if (!loadingManaged) activity2.dismissLoading()
        // The toast is shown before the optional failure callback runs, and both callbacks are
        // then cleared just as on success.
        centerToast("上传失败")
        onUploadFailed?.invoke()
        onUploadSuccess = null
        onUploadFailed = null
    }

    /**
     * Upload progress is ignored, and only the loading indicator shows that an upload is running.
     */
    override fun onProgress(current: Int, total: Int) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The recorder's resources are released whenever the view leaves the window, whether or
        // not onRelease was called.
        binding.vRecord.onRelease()
    }

    /**
     * A compact variant: it shrinks the recorder, fills the parent's height, scales the toggle to
     * 90% and adds a 10dp bottom margin.
     */
    fun smallLayout() {
        binding.vRecord.smallLayout()
        binding.flLayout.vHeight(matchParent)
        binding.flChange.scaleX = 0.9f
        binding.flChange.scaleY = 0.9f
        binding.flChange.vMarginBottom(10.getDp())
    }
}
