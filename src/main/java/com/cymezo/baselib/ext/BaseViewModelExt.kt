/*
 * Extension helpers that start requests in a BaseViewModel's viewModelScope and route the outcome
 * to callbacks. launchRequest runs the block on the scope's own dispatcher and picks a callback by
 * exception type. request and requestParseData run the block on Dispatchers.IO and can show and
 * dismiss the loading dialog through loadingChange. When a failure is not an UnknownHostException,
 * they call isNetworkConnected to decide whether to report it through onMsg as a lost connection.
 * requestParseData also mirrors progress into a UiState posted to the given LiveData.
 */
package com.cymezo.baselib.ext

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.cymezo.baselib.base.viewModel.BaseViewModel
import com.cymezo.baselib.state.UiState
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * request with no loading dialog
 */
fun <T> BaseViewModel.launchRequest(
    request: suspend () -> T,
    onSuccess: (result: T) -> Unit = {},
    onFail: (error: Throwable) -> Unit = {},
    onNetError: () -> Unit = {}
) {
    // There is no dispatcher switch, so request runs on the scope's default dispatcher unless it
    // switches itself.
    viewModelScope.launch {
        try {
            val result = request()
            // A null result is dropped silently, so neither onSuccess nor onFail runs.
            result?.let {
                onSuccess(it)
            }
        } catch (e: UnknownHostException) {
            // This clause comes before the generic Exception clause so that a DNS failure reaches
            // only onNetError and never onFail.
            onNetError()
        } catch (ce: CancellationException) {
            // Cancellation is logged and swallowed, and no callback runs.
            Log.e("launchRequest", "job cancelled")
        } catch (e: Exception) {
            Log.e("launchRequest", "request caused exception:$e")
            onFail(e)
        }
    }
}

/**
 * request with loading dialog according option
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit,
    isShowDialog: Boolean = false,//是否显示加载框
    loadingTxt: String = "加载中...",//加载框内容
    noNetAction: () -> Unit = {}
): Job {
    //打开弹窗
    if (isShowDialog) loadingChange.showDialog.postValue(loadingTxt)
    // The returned Job lets the caller cancel the request. runCatching also catches the resulting
    // CancellationException, which then takes the onFailure path below.
    return viewModelScope.launch {
        //请求体
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            // An exception thrown by success itself is routed to error, but no network check is
            // made on this path.
            runCatching {
                //关闭弹窗
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
                success(it)
            }.onFailure { e ->
                e.toString().loge()
                error(e)
            }
        }.onFailure {
            //关闭弹窗
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            it.toString().loge()
            // error runs for every request failure, so a network failure calls both error and
            // noNetAction.
            error(it)
            if (it is UnknownHostException) {
                onMsg("网络连接失败，请检查您的网络连接")
                noNetAction()
            } else {
                // Any other failure is still treated as a lost connection when no network is
                // available, so a timeout while offline shows the message and runs noNetAction
                // too.
                if (!isNetworkConnected(Utils.getApp())) {
                    onMsg("网络连接失败，请检查您的网络连接")
                    noNetAction()
                }
            }
        }
    }
}

/**
 * 判断是否有网络的方法
 */
fun isNetworkConnected(context: Context?): Boolean {
    // A null context and a missing active network both read as disconnected.
    if (context != null) {
        val mConnectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable
        }
    }
    return false
}

/**
 * request with loading dialog according option
 */
fun <T> BaseViewModel.requestParseData(
    liveData: MutableLiveData<UiState<T>>,
    request: suspend () -> T,
    success: (UiState<T>) -> Unit,
    error: (Throwable) -> Unit,
    isShowDialog: Boolean = false,//是否显示加载框
    loadingMessage: String = "加载中...",//加载框内容
    onNetError: () -> Unit = {}
): Job {
    //打开弹窗
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
    // One UiState instance is mutated and reposted at each step. Because postValue keeps only the
    // latest pending value, observers may skip the loading state, and every observer sees the same
    // object.
    val state = UiState<T>()
    return viewModelScope.launch {
        //请求体
        kotlin.runCatching {
            // status 1: loading
            state.status = 1
            liveData.postValue(state)
            withContext(Dispatchers.IO) {
                request()
            }
        }.onSuccess {
            runCatching {
                //关闭弹窗
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
                state.data = it
                // status 5: data received
                state.status = 5
                liveData.postValue(state)
                success(state)
            }.onFailure { e ->
                // status 2: failure
                state.status = 2
                liveData.postValue(state)
                e.message?.loge()
                error(e)
            }
        }.onFailure {
            //关闭弹窗
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            it.message?.loge()
            // A network failure sets status 3 without calling error. Other failures call error
            // only when a network is available.
            if (it is UnknownHostException) {
                // status 3: network error
                state.status = 3
                onMsg("网络连接失败，请检查您的网络连接")
            } else {
                state.status = 2
                if (!isNetworkConnected(Utils.getApp())) {
                    onMsg("网络连接失败，请检查您的网络连接")
                } else {
                    error(it)
                }
            }
            // The state is posted after the branch so the final status reaches observers in every
            // failure case.
            liveData.postValue(state)
        }
    }
}
