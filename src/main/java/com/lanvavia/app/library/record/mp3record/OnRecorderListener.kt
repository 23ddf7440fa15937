/*
 * Both callbacks run on the recorder's worker thread, not the main thread.
 */
package com.lanvavia.app.library.record.mp3record

/**
 * 录音回调：onRecording 在录音线程上收到每次读到的采样
 */
interface OnRecorderListener {
    fun onRecording(bytes: ShortArray)

    fun onStopRecording()
}
