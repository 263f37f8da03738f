/*
 * Captures 16 kHz mono 16-bit PCM from the microphone with AudioRecord, hands each read buffer to
 * a RecordStreamListener on a background thread, and plays raw PCM files back with AudioTrack. A
 * recorder must exist before capture starts. The shared status field links the threads: the
 * reading loop sets STATUS_START and runs while it holds, so pauseRecord, stopRecord, release or
 * canel end it. The companion object keeps a lazily created shared instance.
 */
package com.cymezo.literacy.study.util

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.cymezo.baselib.ext.toast
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class RecordHelper {

    /**
     * Size of each read chunk, taken from AudioRecord.getMinBufferSize for the current format;
     * both reading loops allocate and fill a buffer of exactly this many bytes.
     */
    private var bufferSizeInBytes = 0
    private var audioRecord: AudioRecord? = null
    var status = Status.STATUS_NO_READY
        private set

    val TAG = "RecordHelper"
    /** 录音源为MIC  */
    private val AUDIO_INPUT = MediaRecorder.AudioSource.MIC
    /**
     * 录音的采样频率
     */
    private val AUDIO_SAMPLE_RATE = 16000
    /**
     * 录音的声道，单声道
     */
    private val AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO
    /**
     * 量化的精度
     */
    private val AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT

    /**
     * 录音状态
     */
    enum class Status {
        /**
         * 未开始
         */
        STATUS_NO_READY,
        /**
         * 预备
         */
        STATUS_READY,
        /**
         * 录音
         */
        STATUS_START,
        /**
         * 暂停
         */
        STATUS_PAUSE,
        /**
         * 停止
         */
        STATUS_STOP}

    /**
     * 创建录音对象
     */
    fun createAudio(fileName: String?, audioSource: Int, sampleRateInHz: Int, channelConfig: Int, audioFormat: Int) {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
            channelConfig, audioFormat)
        // Unlike createDefaultAudio, this leaves status unchanged, so a recorder made here passes
        // the check in startRecord(listener, isNeedSave) only if status is already past
        // STATUS_NO_READY.
        audioRecord = AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes)
    }

    fun createDefaultAudio() {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING)
        LogUtils.d("bufferSizeInBytes "+bufferSizeInBytes)
        audioRecord = AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes)
        status = Status.STATUS_READY
    }

    fun startRecord(listener: RecordStreamListener?, isNeedSave: Boolean) {
        if (status == Status.STATUS_NO_READY) {
            throw IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~")
        }
        Log.d("AudioRecorder", "===startRecord===" + audioRecord?.getState())
        audioRecord?.startRecording()
        if (isNeedSave) {
            // Reading runs on its own thread because AudioRecord.read blocks; without isNeedSave,
            // capture starts but no thread drains or forwards the data.
            Thread { writeDataTOFile(listener) }.start()
        }
    }

    fun startRecord(listener: RecordStreamListener?) {
        // This overload needs no prior setup: if no recorder exists, it builds the default one on
        // this instance.
        if (audioRecord == null) {
            getInstance()
            createDefaultAudio()
        }
        Log.d("AudioRecorder", "===startRecord===" + audioRecord?.getState())
        audioRecord?.startRecording()
        Thread { writeDataToBytes(listener) }.start()
    }

    /**
     * 暂停录音
     */
    fun pauseRecord() {
        Log.d("AudioRecorder", "===pauseRecord===")
        if (status == Status.STATUS_PAUSE) {
            return
        }
        // Either way the status leaves STATUS_START, which ends the reading loop; only an active
        // recording also stops the AudioRecord.
        status = if (status != Status.STATUS_START) {
            Status.STATUS_PAUSE
        } else {
            audioRecord?.stop()
            Status.STATUS_PAUSE
        }
    }

    fun stopRecord() {
        try {
            Log.d("AudioRecorder", "===stopRecord===")
            // If stop throws, the exception is swallowed and release is skipped, leaving status
            // and the recorder as they were.
            audioRecord?.stop()
            status = Status.STATUS_STOP
            release()
        } catch (e: Exception) {

        }
    }


    /**
     * 释放资源
     */
    fun release() {
        Log.d("AudioRecorder", "===release===")
        //资源释放
        audioRecord?.let {
            it.release()
            audioRecord = null
        }
        status = Status.STATUS_NO_READY
    }

    /**
     * 取消
     */
    fun canel() {
        audioRecord?.let {
            it.release()
            audioRecord = null
        }
        status = Status.STATUS_NO_READY
    }

    /**
     * 将录音数据交给监听器，出错时提示
     */
    private fun writeDataToBytes(listener: RecordStreamListener?) {
        //1.存放录音数据
        try {
            val audioData = ByteArray(bufferSizeInBytes)
            // Status is set here, on the reading thread, just before the loop; the loop runs until
            // another call moves status off STATUS_START.
            status = Status.STATUS_START
            while (status == Status.STATUS_START) {
                //读取数据
                val bufferReadResult = audioRecord?.read(audioData, 0, bufferSizeInBytes)!!
                if (AudioRecord.ERROR_INVALID_OPERATION != bufferReadResult) {
                    // The listener gets the whole buffer with end equal to its size, not the count
                    // that read returned.
                    listener?.apply { recordOfByte(audioData, 0, audioData.size) }
                }
            }
        } catch (e: Throwable) {
            toast("录音异常，请检查权限后再试！")
        }

    }

    /**
     * 将录音数据交给监听器
     */
    private fun writeDataTOFile(listener: RecordStreamListener?) {
        //1.存放录音数据
        val audioData = ByteArray(bufferSizeInBytes)
        status = Status.STATUS_START
        while (status == Status.STATUS_START) {
            //读取数据
            val bufferReadResult = audioRecord?.read(audioData, 0, bufferSizeInBytes) ?: break
            if (AudioRecord.ERROR_INVALID_OPERATION != bufferReadResult) {
                try {
                    listener?.apply { recordOfByte(audioData, 0, audioData.size) }

                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        }
    }


    fun PlayRecord(file: File) {
        if (!file.exists()) {
            Log.d(TAG, ">>>>>文件不存在>>>>")
            return
        }
        //read file
        Log.e("PCMSample", file.length().toString() + "")
        // Each 16-bit sample is two bytes, so a 32000-byte file gives 16000 samples, one second at
        // 16000 Hz mono.
        val musicLength = (file.length() / 2).toInt()
        var music = ShortArray(musicLength)
        try {

            val inputStream = FileInputStream(file)
            val bis = BufferedInputStream(inputStream)
            val dis = DataInputStream(bis)
            var i = 0

            while (dis.available() > 0) {
                music[i] = dis.readShort()
                i++
            }

            dis.close()

            val audioTrack = AudioTrack(AudioManager.STREAM_MUSIC, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, musicLength * 2, AudioTrack.MODE_STREAM)
            try {
                audioTrack.play()
                audioTrack.write(music, 0, musicLength)
                audioTrack.stop()
            } finally {
                audioTrack.release()
            }
        } catch (throwable: Throwable) {
            Log.e(TAG, "播放失败")
        }

    }


    companion object {
        private var instance: RecordHelper? = null

        /**
         * Double-checked creation under the class lock, so concurrent first calls share one
         * instance.
         */
        fun getInstance(): RecordHelper? {
            if (instance == null) {
                synchronized(RecordHelper::class.java) {
                    if (instance == null) {
                        instance = RecordHelper()
                    }
                }
            }
            return instance
        }
    }


}
