/*
 * downloadFile enqueues one request on a client shared by all instances, OkHttp runs it on its own
 * thread, and each outcome goes through post. A null or empty url fails at once on the caller's
 * thread, with no request sent. The file keeps the given name and overwrites any file already
 * there.
 */
package com.cymezo.literacy.down

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads a file over OkHttp into the public Download folder and reports the saved path
 * (DOWNLOAD_SUCCESS) or the url (DOWNLOAD_FAIL) on the main thread.
 */
class DownloadUtils(val context: Context, val callBack: CallBack?) {

    fun downloadFile(url: String?, fileName: String) {
        if (url.isNullOrEmpty()) {
            callBack?.onCallBack(url, DOWNLOAD_FAIL)
            return
        }
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                post(url, DOWNLOAD_FAIL)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, and with it the body, on every path.
                response.use {
                    // A non-2xx status counts as failure, and the body is not read.
                    if (!it.isSuccessful) {
                        post(url, DOWNLOAD_FAIL)
                        return
                    }
                    try {
                        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        dir.mkdirs()
                        val file = File(dir, fileName)
                        file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                        post(file.absolutePath, DOWNLOAD_SUCCESS)
                    } catch (e: IOException) {
                        post(url, DOWNLOAD_FAIL)
                    }
                }
            }
        })
    }

    private fun post(url: String?, status: Int) {
        // Every result except the empty-url one comes through here, so the callback runs on the
        // main looper.
        Handler(Looper.getMainLooper()).post { callBack?.onCallBack(url, status) }
    }

    fun interface CallBack {
        fun onCallBack(url: String?, status: Int)
    }

    companion object {
        const val DOWNLOAD_SUCCESS = 1
        const val DOWNLOAD_FAIL = 2
        private val client = OkHttpClient()
    }
}
