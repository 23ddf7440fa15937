/*
 * Holds a listener and a target file between sessions and creates a new Mp3Recorder on each
 * startRecording call. Both settings are handed to the recorder only at start, so set them before
 * that call. Pause, continue and stop do nothing while no recorder exists.
 */
package com.lanvavia.app.library.record

import android.content.Context
import com.lanvavia.app.library.record.mp3record.Mp3Recorder
import com.lanvavia.app.library.record.mp3record.OnRecorderListener
import java.io.File

class RecorderBuilder(private val context: Context) {

    private var recorderListener: OnRecorderListener? = null
    private var mp3Recorder: Mp3Recorder? = null
    private var filePath: File? = null

    fun setOnRecorderListener(listener: OnRecorderListener) {
        this.recorderListener = listener
    }

    fun continueRecording() {
        mp3Recorder?.continueRecording()
    }

    fun pauseRecording() {
        mp3Recorder?.pauseRecording()
    }

    fun stopRecording() {
        mp3Recorder?.stopRecording()
        // Dropping the reference makes pause, continue and stop no-ops until the next start.
        mp3Recorder = null
    }

    fun setFilePath(file: File) {
        filePath = file
    }

    fun startRecording() {
        // Each start builds a new recorder with the listener and file held at that moment, so
        // changing them later affects only the next recording.
        mp3Recorder = Mp3Recorder(context)
            .apply {
                setOnRecorderListener(recorderListener)
            }
        mp3Recorder?.setFilePath(filePath)
        mp3Recorder?.startRecording()
    }
}
