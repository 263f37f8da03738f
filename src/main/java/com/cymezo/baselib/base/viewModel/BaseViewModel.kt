/*
 * Lets ViewModels drive a loading dialog without touching views. A text posted to showDialog opens
 * the dialog with that text, and any post to dismissDialog closes it.
 */
package com.cymezo.baselib.base.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cymezo.baselib.ext.toast

/**
 * ViewModel base: the loading dialog is driven through loadingChange, which BaseActivity /
 * BaseFragment observe; onMsg shows a short message.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框，值为加载框内容
        val showDialog by lazy { MutableLiveData<String>() }
        //隐藏加载框
        val dismissDialog by lazy { MutableLiveData<Boolean>() }
    }

    fun onMsg(msg: String?) {
        if (!msg.isNullOrEmpty()) toast(msg)
    }

    fun dismissLoading() {
        // postValue lets this run off the main thread, and observers ignore the posted value.
        loadingChange.dismissDialog.postValue(false)
    }
}
