/*
 * Drives an MP3 voice recording from one custom view: it asks for the record-audio permission,
 * then starts the recorder, a seconds timer and a waveform together. Pause and continue buttons
 * swap which controls are visible and pause or resume all three parts at once, and stop is
 * reachable only while paused. Recorder sample callbacks are posted to the UI thread to feed the
 * waveform. stopRecording is the single teardown path, used by the stop button and onDestroy, and
 * it notifies onRecordingChange only once per recording.
 */
package com.lanvavia.app.library.record

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.hjq.permissions.permission.PermissionLists
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewRecorderBinding
import com.lanvavia.app.library.record.mp3record.OnRecorderListener
import com.lanvavia.app.manager.getDetectionType
import com.lanvavia.app.u.alertPermissions
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.vWidthHeight
import com.lanvavia.app.u.TimeHelper
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.helper.l
import com.lanvavia.app.u.permissions.PermissionsHelper
import com.lanvavia.app.ui.view.alert.PermissionsView
import com.telnotec.utils.cmhlibrary.CommonContext
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import java.io.File

class RecorderLayout @JvmOverloads constructor(context: Context,  attrs: AttributeSet?=null) : BindBaseView<ViewRecorderBinding>(context,  attrs) {
    var mRecording=false
    lateinit var recorderMp3:RecorderBuilder
    var mTimerBuilder:TimerBuilder?=null
    var recordTime=0

    var fileName=""

    private   var filePath=""
    /**
     * Null until permission is granted in startRecording, and set back to null by reset.
     */
    var outputFile:File?=null
    get() {
        return field
    }
    fun setFilePath(filePath:String){
        this.filePath=filePath
    }
    /**
     * Reads outputFile rather than filePath, so it returns an empty string before any recording
     * starts and after reset.
     */
    fun getFilePath():String{
        return outputFile?.absolutePath?:""
    }

    var onRecordingChange: ((Boolean) -> Unit)?=null


    var onPauseAction: (() -> Unit)?=null
    var onContinueAction: (() -> Unit)?=null

    /**
     * The selected state switches the three button icons, and the flag also picks one of two wave
     * colors.
     */
    fun setIconSelected(isLitaWeek: Boolean) {
        binding.ivContinue.isSelected=isLitaWeek
        binding.ivRecording.isSelected=isLitaWeek
        binding.ivStop.isSelected=isLitaWeek
        val col=if (isLitaWeek) R.color.color_ff85 else R.color.color_01b9
        binding.waveView.setWaveColor(col)
    }

    override fun initView() {
        // recorderMp3 is lateinit and assigned here, so the click handlers and stopRecording
        // depend on initView having run first.
        recorderMp3=RecorderBuilder(context)
        // Continue hides itself and the stop button and shows the pause button, then resumes the
        // timer, recorder and waveform together so the elapsed time stays in step with the audio.
        binding.llIvContinue.onClickPro {
            VDismiss(binding.llIvContinue)
            VShow(binding.llIvRecording)
            VDismiss(binding.llIvStop)
            mTimerBuilder?.continueTimer()
            recorderMp3.continueRecording()
            binding.waveView.recordContinue()
        }
        // Pausing shows both continue and stop, which is the only state in which the user can end
        // a recording.
        binding.llIvRecording.onClickPro {
            VShow(binding.llIvContinue)
            VDismiss(binding.llIvRecording)
            VShow(binding.llIvStop)
            mTimerBuilder?.pause()
            recorderMp3.pauseRecording()
            binding.waveView.pause()
        }
        recorderMp3.setOnRecorderListener(object:OnRecorderListener{
            override fun onRecording(bytes: ShortArray) {
                activity.runOnUiThread {
                    // Only the first sample of each buffer reaches the waveform, as one point per
                    // callback.
                    binding.waveView.addData(bytes[0])
                }
            }

            override fun onStopRecording() {

            }

        })
    }
    /**
     * Registers the stop handler; the timer's 10-minute auto-stop clicks this button, so it only
     * takes effect once this has been called.
     */
    fun onClickStop(action: () -> Unit){
        binding.llIvStop.onClickPro {
            activity2.showLoading()
            VDismiss(binding.llIvContinue)
            VDismiss(binding.llIvStop)
            VShow(binding.llIvRecording)

            VDismiss(this)
            // The caller's action runs before stopRecording, so it still sees mRecording as true
            // and outputFile pointing at the file being written.
            action()
            stopRecording()
            // The loading indicator stays up for 500 ms after the stop, whatever the time the
            // action and stop took.
            globalDelayPerform(500L) {
                activity2.dismissLoading()
            }
        }
    }

    fun startRecording(){

        VShow(this)
        // Releases any timer left from an earlier session before a new one is created on grant.
        mTimerBuilder?.onRelease()
        fileName=""
        var permissionView:PermissionsView?=null
        val permissions= arrayOf(
            Manifest.permission.RECORD_AUDIO,

            )

        val message=  "录音:录制${if (getDetectionType()== 7) "日常生活"  else "利他周记"}语音"
        val permission=PermissionLists.getRecordAudioPermission()
        // The explanatory permission view is shown only when the permission is missing; both grant
        // and denial hide it.
        if (PermissionsHelper.noPermission(permission)){
            permissionView=activity2.alertPermissions("录音",message)
            permissionView?.show()
        }
        PermissionsUtil.requestPermission(CommonContext, object : PermissionListener {
            override fun permissionGranted(permission: Array<String>) {
                permissionView?.hide()
                mRecording=true
                onRecordingChange?.let { it(true) }
                // Names the file by epoch milliseconds, for example 1700000000000.mp3, under the
                // audio root.
                fileName="${System.currentTimeMillis()}.mp3"
                outputFile=File(  ConstantsResources.ROOT_AUDIO_PATH,fileName)
                mTimerBuilder= TimerBuilder(0,false, listener=object :TimerImp(){
                    override fun onRunning(i: Int) {
                        recordTime=i
                        binding.tvRecordTime.text=TimeHelper.formatTime(i.l)

                        // recordings are capped at 10 minutes
                        if (i>=60*10){
                            // When i reaches 600, this first clicks pause so the stop button
                            // becomes active, then clicks stop.
                            binding.llIvRecording.performClick()
                            binding.llIvStop.performClick()
                            postEvent("AUDIO_RECORDER_MAX")
                            centerToast("录音不可超过10分钟，已自动结束")
                        }
                    }
                }).start()
                // The output file must be set before startRecording.
                recorderMp3.setFilePath(outputFile!!)
                recorderMp3.startRecording()
            }

            override fun permissionDenied(permission: Array<String>) {
                permissionView?.hide()
            }
        }, *permissions)
    }
    fun onDestroy(){
        stopRecording()
    }

    fun stopRecording(){
        // The flag is read before it is cleared, so a second call, for example onDestroy after the
        // stop button, does not send onRecordingChange(false) twice.
        val record=mRecording
        mRecording=false
        mTimerBuilder?.onRelease()
        recorderMp3.stopRecording()
        binding.waveView.clear()
        Logger.e("停止录音")
        if (record)
            onRecordingChange?.let { it(false) }
    }
    /**
     * Only clears the session data; the UI and the recorder are not touched.
     */
    fun reset(){
        fileName=""
        outputFile=null
        recordTime=0
    }
    //小窗模式
    fun smallLayout(){
        val smallSize=ConstantsResources.SMALL_AUDIO_SIZE
        binding.ivContinue.vWidthHeight(smallSize,smallSize)
        binding.ivRecording.vWidthHeight(smallSize,smallSize)
        binding.ivStop.vWidthHeight(smallSize,smallSize)

    }
}
