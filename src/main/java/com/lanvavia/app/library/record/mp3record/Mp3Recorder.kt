/*
 * Records 16 kHz mono 16-bit microphone audio as a WAV into the file set by setFilePath.
 * startRecording opens the AudioRecord and starts one worker thread that reserves the header
 * bytes, appends each read buffer, passes the samples to the listener and, once stopRecording
 * clears the flag, writes the real header with the counted data length. The volatile recording and
 * paused flags are the state shared with that thread; pausing drops samples rather than buffering
 * them.
 */
package com.lanvavia.app.library.record.mp3record

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.orhanobut.logger.Logger
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 麦克风录音，写入 setFilePath 给出的文件。
 * 没有可用的 MP3 编码器，文件内容是 16kHz 单声道 16 位 PCM 的 WAV（文件名仍由调用方决定）。
 */
class Mp3Recorder(context: Context) {

    private var listener: OnRecorderListener? = null
    private var file: File? = null

    @Volatile private var recording = false
    @Volatile private var paused = false

    fun setOnRecorderListener(listener: OnRecorderListener?) {
        this.listener = listener
    }

    fun setFilePath(file: File?) {
        this.file = file
    }

    @SuppressLint("MissingPermission")
    fun startRecording() {
        val out = file ?: return
        if (recording) return
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // This is at least a tenth of a second of audio: 16000 / 10 samples times 2 bytes is 3200
        // bytes.
        val bufferSize = maxOf(minSize, SAMPLE_RATE / 10 * 2)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        // An AudioRecord that failed to initialise is released and nothing starts.
        if (record.state != AudioRecord.STATE_INITIALIZED) return record.release()
        recording = true
        paused = false
        Thread {
            // A file that can't be opened or written ends the take; the microphone is released either way.
            try {
                out.parentFile?.mkdirs()
                RandomAccessFile(out, "rw").use { raf ->
                    raf.setLength(0)
                    // This reserves room for the 44-byte WAV header, which needs the final data
                    // length and is overwritten after recording.
                    raf.write(ByteArray(44))
                    val buffer = ShortArray(bufferSize / 2)
                    val bytes = ByteArray(buffer.size * 2)
                    var dataLength = 0
                    record.startRecording()
                    while (recording) {
                        val read = record.read(buffer, 0, buffer.size)
                        if (read < 0) break
                        // While paused, buffers are still read from the microphone but are neither
                        // written nor reported.
                        if (read == 0 || paused) continue
                        for (i in 0 until read) {
                            // The low byte comes first, since WAV PCM is little-endian.
                            bytes[i * 2] = buffer[i].toInt().toByte()
                            bytes[i * 2 + 1] = (buffer[i].toInt() shr 8).toByte()
                        }
                        raf.write(bytes, 0, read * 2)
                        dataLength += read * 2
                        // The listener gets a copy trimmed to read samples, so the buffer can be
                        // reused on the next read.
                        listener?.onRecording(buffer.copyOf(read))
                    }
                    record.stop()
                    raf.seek(0)
                    raf.write(wavHeader(dataLength))
                }
            } catch (e: IOException) {
                Logger.e("录音写入失败 $e")
            } finally {
                record.release()
                recording = false
            }
            Logger.e("录音结束 ${out.absolutePath} ${out.length()}")
            listener?.onStopRecording()
        }.start()
    }

    fun pauseRecording() {
        paused = true
    }

    fun continueRecording() {
        paused = false
    }

    fun stopRecording() {
        recording = false
    }

    private fun wavHeader(dataLength: Int): ByteArray {
        val byteRate = SAMPLE_RATE * 2
        // le writes v in n bytes, least significant first; for example le(16000, 4) gives 80 3E 00
        // 00.
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        return "RIFF".toByteArray() + le(36 + dataLength, 4) + "WAVEfmt ".toByteArray() +
                le(16, 4) + le(1, 2) + le(1, 2) + le(SAMPLE_RATE, 4) + le(byteRate, 4) + le(2, 2) + le(16, 2) +
                "data".toByteArray() + le(dataLength, 4)
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
